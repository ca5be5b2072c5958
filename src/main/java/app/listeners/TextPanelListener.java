/*
 * Shows the category list and hides the text, font, colour and opacity panels. It acts only while
 * the list is hidden and needs no selected sticker.
 */
package app.listeners;

import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

public class TextPanelListener implements View.OnClickListener{
    public final MainActivity activity;

    public TextPanelListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.catTattooList.getVisibility() == View.GONE) {
            activity.mainTextLayout.setVisibility(View.GONE);
            activity.fontList.setVisibility(View.GONE);
            activity.colorList.setVisibility(View.GONE);
            activity.opacityLayout.setVisibility(View.GONE);
            activity.catTattooList.setVisibility(View.VISIBLE);
            // The same stored categoryAdapter is attached again on each opening rather than
            // rebuilt, so the adapter instance keeps its state between openings.
            activity.catTattooList.setAdapter(activity.categoryAdapter);
        }
    }
}
