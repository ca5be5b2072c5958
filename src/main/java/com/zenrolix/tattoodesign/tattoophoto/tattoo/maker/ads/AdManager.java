package com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.ads;

import android.app.Activity;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.R;

import c.d.b.a.a.d_2;
import c.d.b.a.a.i;

/**
 * Holds the one interstitial ad shared by the screens; it is never null, so screens may read it
 * before any load of their own.
 */
public class AdManager {
    private static AdManager instance;
    public final i interstitialAd = new i();

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadAd(Activity activity) {
        interstitialAd.setAdUnitId(activity.getResources().getString(R.string.google_interstitial_id));
        interstitialAd.a(new d_2.a_2().a());
    }
}
