/*
 * Exit button for HomeActivity's rate-us dialog. It dismisses the dialog first, sets RESULT_OK for
 * the caller, then finishes, so no dialog window stays open on a finishing activity.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.HomeActivity;

public class HomeExitListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeExitListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.rateUsDialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
