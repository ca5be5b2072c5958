/*
 * Forwards a colour swatch tap to the editor as a position only, so MainActivity looks up the
 * colour itself and applies it to one of two targets.
 */
package app.listeners;

import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

public class ColorClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Index of the tapped swatch in ColorAdapter's colour array, passed on unchanged.
     */
    public final int position;
    public final boolean tattoo;

    public ColorClickListener(MainActivity mainActivity, int position, boolean tattoo) {
        activity = mainActivity;
        this.position = position;
        this.tattoo = tattoo;
    }

    @Override
    public void onClick(View v) {
        // True tints the current image overlay, false colours the current text overlay.
        if (tattoo) {
            activity.setTattooColor(position);
        } else {
            activity.setFontColor(position);
        }
    }
}
