package com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.ads;

import android.app.Activity;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the one interstitial ad shared by the screens; it is never null, so screens may read it
 * before any load of their own.
 */
public class AdManager {
    private static AdManager instance;
    public final InterstitialAd interstitialAd = new InterstitialAd();

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadAd(Activity activity) {
        interstitialAd.setAdUnitId(activity.getResources().getString(R.string.google_interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
