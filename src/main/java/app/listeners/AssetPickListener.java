package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Returns the picked picture's asset path to the editor in the "sticker" extra.
 */
public class AssetPickListener implements View.OnClickListener {
    public final Activity activity;
    public final String path;

    public AssetPickListener(Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        // MainActivity.onActivityResult(4) opens this path from the assets.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("sticker", path));
        activity.finish();
    }
}
