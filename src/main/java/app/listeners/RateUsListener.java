/*
 * Positive button of HomeActivity's rate-us dialog. It saves a flag in private shared preferences,
 * opens the store page for this package, then dismisses the dialog.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.HomeActivity;

public class RateUsListener implements View.OnClickListener {
    public final HomeActivity activity;
    public RateUsListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        // "tattoo_rate_us" set to "1" records that rating was chosen.
        SharedPreferences.Editor editor = activity.getApplicationContext()
                .getSharedPreferences("ZenroLix", Context.MODE_PRIVATE).edit();
        editor.putString("tattoo_rate_us", "1");
        // commit writes synchronously, so the flag is stored before the store intent takes the
        // user away; apply would write in the background.
        editor.commit();
        String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
        // The dialog is dismissed after the store page launches, so it is gone when the user comes
        // back.
        activity.rateUsDialog.dismiss();
    }
}
