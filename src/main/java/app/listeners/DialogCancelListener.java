package app.listeners;

import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

import a.b.h.a.l;

/**
 * Cancels the dialog it was built with, whichever view was clicked.
 */
public class DialogCancelListener implements View.OnClickListener {
    public final l dialog;

    public DialogCancelListener(MainActivity mainActivity, l dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
