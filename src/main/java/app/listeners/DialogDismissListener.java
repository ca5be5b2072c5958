/*
 * Dialog button handler with no state. It cancels whichever dialog sent the click, whatever button
 * was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(MainActivity mainActivity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
