/*
 * Dialog button handler that finishes the MainActivity it was given. It ignores both the dialog
 * and the button that was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

public class DialogFinishListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public DialogFinishListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
