/*
 * Opens the colour list for the selected image sticker and hides the text, opacity, font and
 * category panels, so only one panel shows. With no sticker selected it shows a toast instead.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

import c.e.a.a.a.a.adapters.ColorAdapter;

public class StickerGridShowListener implements View.OnClickListener {
    public final MainActivity activity;

    public StickerGridShowListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.getCurrentStickerView(activity) != null) {
            // It acts only while the list is hidden. A second tap leaves the list open, unlike the
            // text colour button, which toggles.
            if (activity.colorList.getVisibility() == View.GONE) {
                activity.mainTextLayout.setVisibility(View.GONE);
                activity.opacityLayout.setVisibility(View.GONE);
                activity.fontList.setVisibility(View.GONE);
                activity.catTattooList.setVisibility(View.GONE);
                activity.colorList.setVisibility(View.VISIBLE);
                // A new ColorAdapter is built on each opening with true as its third argument; the
                // text-side listener passes false for the same list.
                activity.colorAdapter = new ColorAdapter(activity, activity.colors, true);
                activity.colorList.setAdapter(activity.colorAdapter);
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Add sticker!", Toast.LENGTH_SHORT).show();
        }
    }
}
