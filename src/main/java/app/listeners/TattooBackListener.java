/*
 * Back button handler that finishes TattooActivity and returns to the screen that started it.
 */
package app.listeners;

import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.TattooActivity;

public class TattooBackListener implements View.OnClickListener {
    public final TattooActivity activity;
    public TattooBackListener(TattooActivity tattooActivity) {
        activity = tattooActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
