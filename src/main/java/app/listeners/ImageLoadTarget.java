package app.listeners;

import android.graphics.Bitmap;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

import c.b.a.g.a.f_2;
import c.b.a.g.b.b_2;

/**
 * Receives the loaded image and shows it in tattooButton.
 */
public class ImageLoadTarget extends f_2 {
    public final MainActivity activity;

    public ImageLoadTarget(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void a(Object resource, b_2 transition) {
        // The resource must be a Bitmap; any other type throws ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        activity.tattooButton.setImageBitmap(bitmap);
        // The hook removes itself after one pass, so each load adds one.
        activity.tattooButton.getViewTreeObserver().addOnPreDrawListener(new ImageLayoutPreDrawListener(this));
    }
}
