/*
 * Glide target for MainActivity's photo. Measured sizes are not yet updated when a bitmap arrives,
 * so it defers size reading to a pre-draw callback that runs after layout.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives the loaded image and shows it in photoView.
 */
public class ImageLoadTarget extends SimpleTarget<Bitmap> {
    public final MainActivity activity;

    public ImageLoadTarget(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        activity.photoView.setImageBitmap(bitmap);
        // A new listener is added on each load, and each one removes itself after running once, so
        // listeners do not pile up.
        activity.photoView.getViewTreeObserver().addOnPreDrawListener(new ImageLayoutPreDrawListener(this));
    }
}
