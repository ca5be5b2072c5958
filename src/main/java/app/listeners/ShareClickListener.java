/*
 * Shares a text link to the app's store listing, built from the running package name, through the
 * system chooser so the user picks the target app.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.HomeActivity;

public class ShareClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public ShareClickListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        // The same store listing address that RateAppListener opens.
        String url = "https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // The chooser titled "Share via" lists the apps that accept plain text.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
