/*
 * Toggles the font list for the selected text sticker and hides the other panels when it opens.
 * With no current text view it shows a toast instead.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

import c.e.a.a.a.a.adapters.FontAdapter;

public class TextStickerPanelListener implements View.OnClickListener {
    public final MainActivity activity;

    public TextStickerPanelListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.getCurrentTextView(activity) != null) {
            if (activity.fontList.getVisibility() == View.GONE) {
                activity.mainTextLayout.setVisibility(View.GONE);
                activity.opacityLayout.setVisibility(View.GONE);
                activity.colorList.setVisibility(View.GONE);
                activity.catTattooList.setVisibility(View.GONE);
                activity.fontList.setVisibility(View.VISIBLE);
                // Each opening builds a new FontAdapter over fontFiles and stores it in the
                // activity's fontAdapter, replacing the previous one.
                activity.fontAdapter = new FontAdapter(activity, activity.fontFiles);
                activity.fontList.setAdapter(activity.fontAdapter);
            } else {
                // A tap while the list is showing hides it, so the button works as an open and
                // close toggle.
                activity.fontList.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Add Text sticker!", Toast.LENGTH_SHORT).show();
        }
    }
}
