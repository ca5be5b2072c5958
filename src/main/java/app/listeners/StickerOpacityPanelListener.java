/*
 * Opens the opacity panel for the selected image sticker and hides the text, font, category and
 * colour panels. With no sticker selected it shows a toast instead.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

public class StickerOpacityPanelListener implements View.OnClickListener {
    public final MainActivity activity;

    public StickerOpacityPanelListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.getCurrentStickerView(activity) != null) {
            // It acts only while the panel is hidden, so tapping again while the panel is open
            // leaves it open.
            if (activity.opacityLayout.getVisibility() == View.GONE) {
                activity.mainTextLayout.setVisibility(View.GONE);
                activity.fontList.setVisibility(View.GONE);
                activity.catTattooList.setVisibility(View.GONE);
                activity.colorList.setVisibility(View.GONE);
                activity.opacityLayout.setVisibility(View.VISIBLE);
                if (MainActivity.getCurrentStickerView(activity) != null) {
                    // On opening, the sticker takes the bar's current progress as its alpha, so it
                    // matches the slider before any drag. A bar left at 128, for example, gives
                    // alpha 128.
                    MainActivity.getCurrentStickerView(activity).setalpha(activity.opacitySeekBar.getProgress());
                }
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Add sticker!", Toast.LENGTH_SHORT).show();
        }
    }
}
