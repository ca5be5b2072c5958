/*
 * Shows the splash layout, starts Crashlytics through Fabric, and starts loading the shared
 * interstitial through AdManager so it may be ready by the time the editor opens.
 * SplashTimeoutRunnable then runs on the main thread after NextActivityNavigationTimeout
 * milliseconds.
 */
package com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.R;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.ads.AdManager;
import app.listeners.SplashTimeoutRunnable;

import io.fabric.sdk.android.Fabric;

public class SplashActivity extends AppCompatActivity {

    // This function is set up to wait for 2 seconds on splash screen after that it start activity
    public void scheduleNextScreen() {
        // Created in onCreate, so it posts to the main thread's looper and the runnable may touch
        // the UI.
        final Handler handler = new Handler();
        handler.postDelayed(new SplashTimeoutRunnable(this), NextActivityNavigationTimeout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set up before anything else so crashes later in onCreate are reported.
        Fabric.with(this, new Crashlytics());

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        AdManager adManager = AdManager.getInstance();
        adManager.loadAd(this);
        scheduleNextScreen();
    }

    /**
     * Delay in milliseconds before SplashTimeoutRunnable runs.
     */
    private static final int NextActivityNavigationTimeout = 2000;
}
