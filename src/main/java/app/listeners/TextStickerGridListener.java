/*
 * Toggles the colour list for the selected text sticker. If the list is hidden it hides the other
 * panels and shows it; if shown it hides it. With no current text view it shows a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

import c.e.a.a.a.a.adapters.ColorAdapter;

public class TextStickerGridListener implements View.OnClickListener {
    public final MainActivity activity;

    public TextStickerGridListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.getCurrentTextView(activity) != null) {
            if (activity.colorList.getVisibility() == View.GONE) {
                activity.mainTextLayout.setVisibility(View.GONE);
                activity.opacityLayout.setVisibility(View.GONE);
                activity.fontList.setVisibility(View.GONE);
                activity.catTattooList.setVisibility(View.GONE);
                activity.colorList.setVisibility(View.VISIBLE);
                // False as the third argument is the text-side setting; the image sticker colour
                // button passes true for the same list and the same colours.
                activity.colorAdapter = new ColorAdapter(activity, activity.colors, false);
                activity.colorList.setAdapter(activity.colorAdapter);
            } else {
                activity.colorList.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Add Text sticker!", Toast.LENGTH_SHORT).show();
        }
    }
}
