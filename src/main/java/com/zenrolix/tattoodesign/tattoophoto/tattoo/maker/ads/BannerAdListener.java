package com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.ads;

import android.os.Handler;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.ImageDownloadActivity;

import com.google.android.gms.ads.AdListener;

/**
 * The result screen's banner listener: once the banner has loaded it sends message 121, on which
 * the screen shows the ad container.
 */
public class BannerAdListener extends AdListener {
    public final ImageDownloadActivity activity;
    public final Handler handler;

    public BannerAdListener(ImageDownloadActivity imageDownloadActivity, Handler handler) {
        activity = imageDownloadActivity;
        this.handler = handler;
    }

    @Override
    public void onAdLoaded() {
        handler.sendEmptyMessage(121);
    }
}
