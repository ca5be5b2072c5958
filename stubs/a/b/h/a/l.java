/*
 * Stand-in for the support library's alert dialog: the platform AlertDialog built from the
 * params that its builder a_2 collects.
 */
package a.b.h.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertController;

public class l extends AlertDialog {
    /** Answers a(which) with that button once the dialog is shown. */
    public final AlertController c;

    public l(Context context, AlertController.a_2 params) {
        super(context);
        c = new AlertController(this);
        if (params.h != null) {
            setMessage(params.h);
        }
        if (params.i != null) {
            setButton(DialogInterface.BUTTON_POSITIVE, params.i, params.k);
        }
        if (params.l != null) {
            setButton(DialogInterface.BUTTON_NEGATIVE, params.l, params.n);
        }
        if (params.z != null) {
            setView(params.z);
        }
        setCancelable(params.r);
    }

    /** The dialog builder; callers write the params in a_5, then a() makes the dialog. */
    public static class a_2 {
        public final AlertController.a_2 a_5;

        public a_2(Context context) {
            a_5 = new AlertController.a_2(context);
        }

        public l a() {
            return new l(a_5.a, a_5);
        }
    }
}
