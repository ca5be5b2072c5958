/*
 * Covers the app's start path and home screen under Robolectric: the splash delay, permission
 * requests, a gallery or camera picture going through uCrop into the editor, the saved-work grid,
 * sharing, rating, and the rate prompt on back. Most tests build home through home(), which grants
 * the three permissions first so that no request is pending. No activity is actually launched; the
 * tests take each started intent from the shadow and feed results back by hand. crop() runs the
 * crop screen without user input and returns its result to home, and
 * assertOpensEditorWithPicture() checks what reaches the editor.
 */
package com.zenrolix.tattoodesign.tattoophoto.tattoo.maker;

import static com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.AppTestSupport.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.HomeActivity;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MyWorkActivity;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.SplashActivity;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.ads.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAndHomeTest {
    /**
     * The Play Store page for this package; both the share text and the rate link must equal it
     * exactly.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.zenrolix.tattoodesign.tattoophoto.tattoo.maker";
    /**
     * The application context, used for package lookups, the cache directory and string resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Home with every permission granted, so that it asks for none. */
    private HomeActivity home() {
        // Grants are set on the application before the activity is built, so its first permission
        // check already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Runs the crop screen on the crop request and hands its result back to home. */
    private ShadowActivity.IntentForResult crop(HomeActivity home, ShadowActivity.IntentForResult cropRequest) {
        // The crop request must use code 69, or home will not treat the returned result as a crop
        // result.
        assertEquals(69, cropRequest.requestCode);
        assertEquals(UCropActivity.class.getName(), cropRequest.intent.getComponent().getClassName());
        // Only create() runs, and the crop screen's result code and intent are read straight
        // after, so what reaches home is whatever the crop screen set while creating on this
        // input.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest.intent).create().get();
        shadowOf(home).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Returns the next activity home started for result, which is the editor on success or
        // null if home started nothing.
        return shadowOf(home).getNextStartedActivityForResult();
    }

    private void assertOpensEditorWithPicture(ShadowActivity.IntentForResult editor) {
        assertEquals(MainActivity.class.getName(), editor.intent.getComponent().getClassName());
        // The editor receives the cropped picture as a URI string; its path is decoded from disk.
        Uri cropped = Uri.parse(editor.intent.getStringExtra("selected_path"));
        // Both source pictures are 100 pixels wide (100x80 from the gallery, 100x60 from the
        // camera), so width 100 shows the crop kept the full width.
        assertEquals(100, BitmapFactory.decodeFile(cropped.getPath()).getWidth());
    }

    @Test
    public void splashStartsReporterAndAdThenOpensHomeAfterTwoSeconds() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The package's launch intent must resolve to the splash, which proves the manifest's
        // launcher entry.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // Showing first leaves the shared interstitial not loaded, so the loaded state asserted
        // below comes from the splash's own request.
        AdManager.getInstance().interstitialAd.show();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(io.fabric.sdk.android.Fabric.isInitialized());
        assertTrue(AdManager.getInstance().interstitialAd.isLoaded());
        // After 1900 ms nothing has started; the next 100 ms, 2000 ms in all, must start home,
        // which pins the delay between those two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeAsksMissingPermissionsTogetherAndNoneWhenGranted() {
        // Built without grants, so home must ask for all three missing permissions in one request
        // with code 102.
        HomeActivity asking = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertEquals(3, request.requestedPermissions.length);
        // With every permission granted, home records no request at all.
        assertNull(shadowOf(home()).getLastRequestedPermission());
    }

    @Test
    public void galleryPickGoesThroughCropIntoEditorAndCancelChangesNothing() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.ivGallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(home.galleryRequestCode, pick.requestCode);

        // A cancelled pick with no data must start nothing, not even the crop screen.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivityForResult());

        // A 100x80 file in the cache directory, passed back as a file URI as a gallery app would
        // return it.
        File picture = writePng(new File(context.getCacheDir(), "picked.png"), 100, 80, 0xFF00FF00);
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertOpensEditorWithPicture(crop(home, shadowOf(home).getNextStartedActivityForResult()));
    }

    @Test
    public void unreadablePickEndsInCropErrorAndNoEditor() {
        HomeActivity home = home();
        home.findViewById(R.id.ivGallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // This file is never written, so the crop screen cannot read it and home must not open the
        // editor.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(context.getCacheDir(), "missing.png"))));
        assertNull(crop(home, shadowOf(home).getNextStartedActivityForResult()));
    }

    @Test
    public void cameraWritesToProviderFileWhichGoesThroughCropIntoEditor() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.ivCamera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(home.cameraRequestCode, camera.requestCode);
        // The camera is told to write here, under external storage, through a content URI from the
        // app's provider.
        File photo = new File(Environment.getExternalStorageDirectory(), "temp_tatto_camera.png");
        assertEquals(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photo),
                camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // The test writes the photo itself where the camera would, then returns RESULT_OK with no
        // data, because home already knows the output location.
        writePng(photo, 100, 60, 0xFF0000FF);
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertOpensEditorWithPicture(crop(home, shadowOf(home).getNextStartedActivityForResult()));
    }

    @Test
    public void myWorkShowsSavedPicturesInThreeColumnsOrTheEmptyText() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.ivMywork).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // The Camera folder for the app name holds no pictures yet, so the empty text shows and
        // the list is hidden.
        MyWorkActivity empty = Robolectric.buildActivity(MyWorkActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvNoWork).getVisibility());
        assertEquals(View.GONE, empty.workList.getVisibility());

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + context.getString(R.string.app_name));
        writePng(new File(dir, "1.png"), 40, 40, 0xFFFF0000);
        writePng(new File(dir, "2.png"), 40, 40, 0xFF00FF00);
        // The same intent is reused after two pictures are written, so a new screen must list them
        // both.
        MyWorkActivity work = Robolectric.buildActivity(MyWorkActivity.class, open).setup().get();
        assertEquals(View.GONE, work.findViewById(R.id.tvNoWork).getVisibility());
        // Two items in a grid of three columns fill one row partly.
        GridLayout grid = (GridLayout) AppTestSupport.items((RecyclerView) work.findViewById(R.id.listTattoo));
        assertEquals(3, grid.getColumnCount());
        assertEquals(2, grid.getChildCount());
        assertEquals("My Work", work.toolbar.getTitle());
        // The toolbar's navigation button must finish the screen.
        AppTestSupport.clickNavigation(work.toolbar);
        assertTrue(work.isFinishing());
    }

    @Test
    public void shareOffersStoreLinkThroughChooserAndRateOpensStore() {
        HomeActivity home = home();
        home.findViewById(R.id.ivshare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        home.findViewById(R.id.ivrate).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
    }

    @Test
    public void backAsksToRateUntilRatedThenLeavesAtOnce() {
        // The first back press on an unrated app shows the rate prompt; No thanks closes it and
        // finishes home.
        HomeActivity home = home();
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enjoying Tattoo Photo Maker?", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.tvnothanks).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());

        home = home();
        home.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Rate us closes the prompt, opens the store page and keeps home open.
        dialog.findViewById(R.id.tvRateus).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        assertEquals(STORE, shadowOf(home).getNextStartedActivity().getDataString());

        // The rated state outlives the activity instance, so a new home finishes at once on back.
        home = home();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // The latest dialog is still the one from the rate step, which proves no new prompt was
        // shown.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
