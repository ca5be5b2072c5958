/*
 * Hides all five editor panels in MainActivity, then opens StickerActivity with request code 4.
 * The activity's onActivityResult can pick out that code.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.StickerActivity;

public class StickerOpenListener implements View.OnClickListener {
    public final MainActivity activity;
    public StickerOpenListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.mainTextLayout.setVisibility(View.GONE);
        activity.colorList.setVisibility(View.GONE);
        activity.fontList.setVisibility(View.GONE);
        activity.opacityLayout.setVisibility(View.GONE);
        activity.catTattooList.setVisibility(View.GONE);
        // The panels are hidden before the launch, so none is still open when the user returns.
        activity.startActivityForResult(new Intent(activity, StickerActivity.class), 4);
    }
}
