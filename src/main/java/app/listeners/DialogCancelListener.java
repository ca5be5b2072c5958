/*
 * Button click handler that cancels the AlertDialog it was built with. Cancelling runs the
 * dialog's cancel handling before it closes.
 */
package app.listeners;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

public class DialogCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogCancelListener(MainActivity mainActivity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
