/*
 * Opens the text dialog in edit mode, which rewrites the selected text sticker. With no current
 * text view there is nothing to rewrite, so it shows a toast instead.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

public class TextAddListener implements View.OnClickListener {
    public final MainActivity activity;

    public TextAddListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.getCurrentTextView(activity) != null) {
            activity.showAddTextDialog(true);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Add Text sticker!", Toast.LENGTH_SHORT).show();
        }
    }
}
