/*
 * Handler callback for ImageDownloadActivity. When a message whose what field equals 121 arrives,
 * it makes the ad container visible; other messages change nothing.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.ImageDownloadActivity;

public class ImageDownloadMessageListener implements Handler.Callback {

    public final ImageDownloadActivity activity;

    public ImageDownloadMessageListener(ImageDownloadActivity imageDownloadActivity) {
        activity = imageDownloadActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 121) {
            activity.adContainer.setVisibility(View.VISIBLE);
        }
        // Returning false means the message is not consumed, so the Handler's own handleMessage
        // still runs for every message, 121 included.
        return false;
    }
}
