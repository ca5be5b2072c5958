/*
 * Opens the tattoo grid for one category and waits for the picked picture; the category name
 * travels to TattooActivity in the "mainCat" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.TattooActivity;

public class TattooCategoryClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String category;

    public TattooCategoryClickListener(MainActivity mainActivity, String category) {
        activity = mainActivity;
        // A folder name under the tattoo folder, as TattooCategoryAdapter lists it.
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // The picked tattoo comes back to MainActivity under request code 4.
        activity.startActivityForResult(new Intent(activity, TattooActivity.class).putExtra("mainCat", category), 4);
    }
}
