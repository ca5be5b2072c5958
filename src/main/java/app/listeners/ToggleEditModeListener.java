/*
 * Opens the activity's text dialog, passing false where TextAddListener passes true. It does not
 * check for a selected text sticker.
 */
package app.listeners;

import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

public class ToggleEditModeListener implements View.OnClickListener {
    public final MainActivity activity;

    public ToggleEditModeListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showAddTextDialog(false);
    }
}
