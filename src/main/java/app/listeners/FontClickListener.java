/*
 * Applies a tapped font to the editor's current text by handing the row's position in
 * FontAdapter's file list to MainActivity.setFont.
 */
package app.listeners;

import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

public class FontClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int position;

    public FontClickListener(MainActivity mainActivity, int position) {
        activity = mainActivity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.setFont(position);
    }
}
