/*
 * Done button handler that ends ImageDownloadActivity with RESULT_OK. setResult has to run before
 * finish, or the caller's onActivityResult gets RESULT_CANCELED instead.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.ImageDownloadActivity;

public class ImageDownloadDoneListener implements View.OnClickListener{
    public final ImageDownloadActivity activity;

    public ImageDownloadDoneListener(ImageDownloadActivity imageDownloadActivity) {
        activity = imageDownloadActivity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
