/*
 * Back button handler that finishes StickerActivity and returns to the screen that started it.
 */
package app.listeners;

import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.StickerActivity;

public class StickerBackListener implements View.OnClickListener{
    public final StickerActivity activity;
    public StickerBackListener(StickerActivity stickerActivity) {
        activity = stickerActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
