/*
 * Starts the device camera with a FileProvider content URI as the output target, so the photo is
 * written to a fixed file on external storage. The result returns to HomeActivity under its
 * cameraRequestCode.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.HomeActivity;

import java.io.File;

public class CameraCaptureListener implements View.OnClickListener{
    public final HomeActivity activity;

    public CameraCaptureListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imageFileToSave = new File(Environment.getExternalStorageDirectory(), HomeActivity.tempImageName);
        // The authority is the package name plus ".fileprovider". It has to match a declared
        // FileProvider, or getUriForFile throws IllegalArgumentException.
        Uri photoURI = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".fileprovider", imageFileToSave);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        activity.startActivityForResult(cameraIntent, activity.cameraRequestCode);
    }
}
