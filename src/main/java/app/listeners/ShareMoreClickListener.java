/*
 * Shares the file at ImageDownloadActivity.savedPath with an app the user picks. FileProvider
 * turns the file into a content URI under the authority "<package>.fileprovider"; getUriForFile
 * throws if no provider with that authority covers the file's folder.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.ImageDownloadActivity;

import java.io.File;

public class ShareMoreClickListener implements View.OnClickListener {
    public final ImageDownloadActivity activity;

    public ShareMoreClickListener(ImageDownloadActivity imageDownloadActivity) {
        activity = imageDownloadActivity;
    }

    @Override
    public void onClick(View v) {
        // Sent as shareToApp sends it, but to any app that takes images, picked in a chooser.
        Uri imageUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileprovider", new File(activity.savedPath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.setType("image/*");
        // Without this flag the receiving app could not open the content URI it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
