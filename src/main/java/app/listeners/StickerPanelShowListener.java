/*
 * Shows the main text panel and hides the category, colour, font and opacity panels. It acts only
 * while the text panel is hidden, so repeated taps do nothing, and it needs no selected sticker.
 */
package app.listeners;

import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

public class StickerPanelShowListener implements View.OnClickListener {
    public final MainActivity activity;
    public StickerPanelShowListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mainTextLayout.getVisibility() == View.GONE) {
            activity.catTattooList.setVisibility(View.GONE);
            activity.colorList.setVisibility(View.GONE);
            activity.fontList.setVisibility(View.GONE);
            activity.opacityLayout.setVisibility(View.GONE);
            activity.mainTextLayout.setVisibility(View.VISIBLE);
        }
    }
}
