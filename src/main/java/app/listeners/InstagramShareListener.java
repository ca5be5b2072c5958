package app.listeners;

import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.ImageDownloadActivity;

public class InstagramShareListener implements View.OnClickListener{
    public final ImageDownloadActivity activity;

    public InstagramShareListener(ImageDownloadActivity imageDownloadActivity) {
        activity = imageDownloadActivity;
    }

    @Override
    public void onClick(View v) {
        // Hands shareToApp the target app's package id and its display label.
        activity.shareToApp("com.instagram.android", "Instagram");
    }
}
