/*
 * Opens the system image picker from the home screen; the chosen image is handled later in
 * HomeActivity.onActivityResult, not here.
 */
package app.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.HomeActivity;

public class GalleryClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public GalleryClickListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        // The picked image comes back to HomeActivity.onActivityResult under galleryRequestCode.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The request code is read from the activity, so the request and the result check share
        // one value.
        activity.startActivityForResult(intent, activity.galleryRequestCode);
    }
}
