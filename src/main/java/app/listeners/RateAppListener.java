/*
 * Opens this app's store details page. It appends the application's package name to the details
 * URL and sends an ACTION_VIEW intent.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.HomeActivity;

public class RateAppListener implements View.OnClickListener {
    public final HomeActivity activity;

    public RateAppListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        String url = "https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName() + "";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // If nothing on the device can handle the URL, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(intent);
    }
}
