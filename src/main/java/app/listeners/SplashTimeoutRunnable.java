/*
 * Runs when the splash delay ends. It starts HomeActivity with request code 1, then finishes
 * SplashActivity, so pressing Back on the home screen does not bring the splash back.
 */
package app.listeners;

import android.content.Intent;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.HomeActivity;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.SplashActivity;

public class SplashTimeoutRunnable implements Runnable {
    public final SplashActivity activity;
    public SplashTimeoutRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        activity.startActivityForResult(new Intent(activity,
                HomeActivity.class),
                1);
        activity.finish();
    }
}
