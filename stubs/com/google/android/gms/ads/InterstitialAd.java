/*
 * Stand-in for the ads SDK's interstitial ad, with no network: it counts as loaded once a load
 * was requested, and showing it shows nothing and uses it up.
 */
package com.google.android.gms.ads;

public class InterstitialAd {
    private boolean loaded;
    public String adUnitId;

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
