/*
 * Slider handler that passes the bar's progress unscaled as the alpha of the selected image
 * sticker. With no sticker selected, moving the bar does nothing, and touch start and stop need no
 * action.
 */
package app.listeners;

import android.widget.SeekBar;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

public class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public OpacitySeekBarListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (MainActivity.getCurrentStickerView(activity) != null) {
            MainActivity.getCurrentStickerView(activity).setalpha(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
