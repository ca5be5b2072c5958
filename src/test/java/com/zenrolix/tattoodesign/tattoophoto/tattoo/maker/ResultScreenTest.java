/*
 * Drives the screen shown after a picture is saved, under Robolectric with native graphics so that
 * real PNG files decode. Each test calls result() to write a 60x40 PNG into the DCIM Camera folder
 * and open the screen with that path in the "savedpath" extra. savedUri() then rebuilds the
 * content URI the screen is expected to share. The tests check that the picture and ads appear,
 * that each share button either targets its app's package or shows an install toast, that Share
 * More goes through a chooser, and that Home's RESULT_OK closes the editor but not home.
 */
package com.zenrolix.tattoodesign.tattoophoto.tattoo.maker;

import static com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.AppTestSupport.idle;
import static com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.AppTestSupport.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.HomeActivity;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.ImageDownloadActivity;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.ads.AdManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultScreenTest {
    /**
     * A fresh folder for each test, used only as the editor's root in the Home test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set by result() and read by savedUri(), so result() must run before savedUri() in every
     * test.
     */
    private File saved;

    private ImageDownloadActivity result() throws Exception {
        // The 60-pixel width is what the ImageView check expects; the colour does not matter to
        // any assertion.
        saved = writePng(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/saved.png"), 60, 40, 0xFFFF0000);
        Intent intent = new Intent().putExtra("savedpath", saved.getPath());
        // setup() runs create, start, resume and visible, so the screen has laid out and made its
        // start-up ad calls before any assertion.
        return Robolectric.buildActivity(ImageDownloadActivity.class, intent).setup().get();
    }

    private Uri savedUri(Activity activity) {
        // The authority must match the one the screen passes to FileProvider, or the URI equality
        // checks below fail even when the file is the same.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", saved);
    }

    @Test
    public void showsPictureAndInterstitialAndBannerOnceLoaded() throws Exception {
        // As the second half of this test shows, showing leaves the shared interstitial not
        // loaded, so the loaded state asserted next comes from the request made by opening the
        // screen.
        AdManager.getInstance().interstitialAd.show();
        ImageDownloadActivity activity = result();
        assertTrue("an interstitial is requested", AdManager.getInstance().interstitialAd.isLoaded());
        // A drawable 60 wide matches the file written by result(), which shows the screen decoded
        // the path given in savedpath.
        assertEquals(60, ((ImageView) activity.findViewById(R.id.ivImage)).getDrawable().getIntrinsicWidth());
        // The banner container is only checked after idle() has run pending work, not straight
        // after setup.
        idle();
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());

        // The interstitial is now loaded from the first screen, so a second screen must show it,
        // which leaves it not loaded.
        result();
        assertFalse("the loaded interstitial is shown", AdManager.getInstance().interstitialAd.isLoaded());
    }

    @Test
    public void sharesToAnInstalledAppOrAsksToInstallIt() throws Exception {
        // With activity checks on, starting an intent that no registered activity resolves throws
        // ActivityNotFoundException instead of being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Share");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        ImageDownloadActivity activity = result();

        activity.findViewById(R.id.iv_instagram).performClick();
        assertEquals("Install Instagram Application!", ShadowToast.getTextOfLatestToast());
        // Nothing was recorded as started, so the Instagram button showed its toast without
        // launching anything.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.iv_whatsapp).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("image/*", sent.getType());
        assertEquals(savedUri(activity), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // Without the read grant the receiving app could not open the content URI.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening the URI through the content resolver succeeds only if the manifest registers a
        // provider under that authority that serves the saved file.
        assertNotNull(activity.getContentResolver().openInputStream(savedUri(activity)));

        activity.findViewById(R.id.iv_facebook).performClick();
        assertEquals("Install Facebook Application!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareMoreOffersThePictureThroughAChooser() throws Exception {
        ImageDownloadActivity activity = result();
        activity.findViewById(R.id.iv_Share_More).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT, so type and stream are
        // checked on the inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals(savedUri(activity), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void homeClosesResultAndEditorAndLeavesHomeOpen() throws Exception {
        ImageDownloadActivity activity = result();
        activity.findViewById(R.id.ivHome).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        MainActivity editor = AppTestSupport.openEditor(folder.getRoot());
        Intent toResult = new Intent(editor, ImageDownloadActivity.class);
        editor.startActivityForResult(toResult, 1);
        // startActivityForResult must come first because receiveResult finds the request code by
        // matching this intent against intents started for result.
        shadowOf(editor).receiveResult(toResult, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertTrue(editor.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent toEditor = new Intent(home, MainActivity.class);
        home.startActivityForResult(toEditor, 1);
        // Home gets whatever the editor returned, so this checks that the close chain stops at
        // home.
        shadowOf(home).receiveResult(toEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertFalse(home.isFinishing());
    }
}
