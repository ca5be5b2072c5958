/*
 * Stand-in for the support library's AlertController: gives the buttons of a platform
 * AlertDialog, and holds the builder's params in a_2.
 */
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class AlertController {
    public final AlertDialog dialog;

    public AlertController(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /** The button for DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL. */
    public Button a(int which) {
        return dialog.getButton(which);
    }

    /** The dialog params: message, buttons, cancelable and custom view. */
    public static class a_2 {
        public final Context a;
        /** Message. */
        public CharSequence h;
        /** Positive button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        /** Negative button text and listener. */
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        /** Cancelable. */
        public boolean r = true;
        /** Custom view, its layout id and whether it keeps the default spacing. */
        public View z;
        public int y;
        public boolean E;

        public a_2(Context context) {
            a = context;
        }
    }
}
