/*
 * Drives the editor end to end under Robolectric with native graphics: each test opens
 * MainActivity on a 300 x 200 grey photo, uses real clicks and touches, and checks visibility,
 * overlay lists, toasts, dialogs and rendered pixels. Picks from the tattoo and sticker grids run
 * the grid screen and feed its result back through pick, so the round trip under request code 4 is
 * tested too. Saving runs the AsyncTask's background work on a thread of its own, so the test can
 * check which thread draws.
 */
package com.zenrolix.tattoodesign.tattoophoto.tattoo.maker;

import static com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.AppTestSupport.PHOTO_COLOR;
import static com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.AppTestSupport.idle;
import static com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.AppTestSupport.item;
import static com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.AppTestSupport.items;
import static com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.AppTestSupport.pixel;
import static com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.AppTestSupport.snapshot;
import static com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.AppTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.ImageDownloadActivity;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.StickerActivity;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.TattooActivity;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.ads.AdManager;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.view.sticker.ImageStickerView;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.view.sticker.TextStickerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Colour of the first sticker's picture at the photo's centre, checked both on screen and in
     * the saved file.
     */
    private static final int STAR = 0xFFFFB300;
    /**
     * A fresh folder per test holds the photo file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity editor() throws Exception {
        return AppTestSupport.openEditor(folder.getRoot());
    }

    /** Picks an item of the grid screen that the editor started under request 4, and hands it back. */
    private Activity pick(MainActivity editor, Class<? extends Activity> screen, int position) {
        // Takes the latest request the editor started for a result and removes it from the
        // shadow's queue.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(4, request.requestCode);
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        Activity grid = Robolectric.buildActivity(screen, request.intent).setup().get();
        // Both grid screens use the list id listTattoo.
        item(grid.findViewById(R.id.listTattoo), position).performClick();
        // A pick finishes the grid screen.
        assertTrue(grid.isFinishing());
        // Delivers the grid's result code and intent to the editor as if the system had returned
        // them.
        shadowOf(editor).receiveResult(request.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        idle();
        return grid;
    }

    private ImageStickerView addSticker(MainActivity editor) {
        editor.findViewById(R.id.loutSticker).performClick();
        pick(editor, StickerActivity.class, 0);
        // A picked sticker becomes the current image overlay.
        return editor.currentStickerView;
    }

    private AlertDialog textDialog(MainActivity editor, int button, String text) {
        editor.findViewById(button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A null text only opens the dialog and leaves it to the caller.
        if (text != null) {
            ((EditText) dialog.findViewById(R.id.etAddText)).setText(text);
            dialog.findViewById(R.id.tvDone).performClick();
        }
        idle();
        return dialog;
    }

    @Test
    public void openShowsPhotoSizesCaptureAndShowsOrRequestsInterstitial() throws Exception {
        // Marks the shared interstitial as loaded before the editor opens.
        AdManager.getInstance().interstitialAd.loadAd(null);
        MainActivity editor = editor();
        // After opening, the ad is no longer loaded, which the test takes as the editor having
        // shown it.
        assertFalse("a loaded interstitial is shown", AdManager.getInstance().interstitialAd.isLoaded());
        assertEquals(300, editor.photoView.getWidth());
        assertEquals(200, editor.viewHeight);
        // The capture area takes the photo's width, so the saved picture matches the photo.
        assertEquals(300, editor.captureLayout.getLayoutParams().width);
        // The toolbar title gets a custom typeface.
        assertNotEquals(Typeface.DEFAULT, editor.toolbarTitle.getTypeface());

        // The second editor finds no loaded ad, since the first one showed it, and is expected to
        // request one.
        editor();
        assertTrue("an interstitial is requested", AdManager.getInstance().interstitialAd.isLoaded());
    }

    @Test
    public void tattooCategoryOpensItsGridAndThePickIsAddedAsCurrentOverlay() throws Exception {
        MainActivity editor = editor();
        editor.findViewById(R.id.loutTatoo).performClick();
        assertEquals(View.VISIBLE, editor.catTattooList.getVisibility());
        // The test assets hold two category folders, the first of them "floral".
        assertEquals(2, items(editor.catTattooList).getChildCount());
        item(editor.catTattooList, 0).performClick();
        assertEquals("floral", shadowOf(editor).peekNextStartedActivityForResult().intent.getStringExtra("mainCat"));
        // Picks the second tattoo of that folder.
        pick(editor, TattooActivity.class, 1);

        ImageStickerView tattoo = editor.currentStickerView;
        // Overlays are added to captureLayout, the view that is saved.
        assertSame(editor.captureLayout, tattoo.getParent());
        assertEquals(1, editor.overlayViews.size());
        assertTrue(tattoo.isInEdit());
        // The picked picture is centred, so its colour shows at the photo's centre.
        assertEquals(0xFF0D47A1, pixel(tattoo, 150, 100));
    }

    @Test
    public void tattooGridBackArrowReturnsNothing() {
        // The grid screen is opened directly, with no editor behind it.
        TattooActivity grid = Robolectric.buildActivity(TattooActivity.class, new Intent().putExtra("mainCat", "tribal")).setup().get();
        AppTestSupport.clickNavigation(grid.toolbar);
        assertTrue(grid.isFinishing());
        // The back arrow leaves RESULT_CANCELED, so the editor would add nothing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(grid).getResultCode());
    }

    @Test
    public void stickerClosesPanelsAndThePickIsAddedAsCurrentOverlay() throws Exception {
        MainActivity editor = editor();
        editor.findViewById(R.id.loutTatoo).performClick();
        ImageStickerView sticker = addSticker(editor);
        // Opening the sticker grid closes the tattoo category list.
        assertEquals(View.GONE, editor.catTattooList.getVisibility());
        assertTrue(sticker.isInEdit());
        assertEquals(STAR, pixel(sticker, 150, 100));
    }

    @Test
    public void colourAndOpacityChangeTheCurrentStickerOrAskForOne() throws Exception {
        MainActivity editor = editor();
        editor.findViewById(R.id.ivColor).performClick();
        // With no image overlay, both tools answer with a toast and open nothing.
        assertEquals("Add sticker!", ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes the next check see only the opacity tool's toast.
        ShadowToast.reset();
        editor.findViewById(R.id.ivOpacity).performClick();
        assertEquals("Add sticker!", ShadowToast.getTextOfLatestToast());

        ImageStickerView sticker = addSticker(editor);
        editor.findViewById(R.id.ivColor).performClick();
        assertEquals(View.VISIBLE, editor.colorList.getVisibility());
        item(editor.colorList, 7).performClick();
        // Swatch 7 tints the sticker in the editor's colour 7.
        assertEquals(editor.colors[7], pixel(sticker, 150, 100));

        editor.findViewById(R.id.ivOpacity).performClick();
        assertEquals(View.VISIBLE, editor.opacityLayout.getVisibility());
        // Opening the opacity panel closes the colour list.
        assertEquals(View.GONE, editor.colorList.getVisibility());
        ((SeekBar) editor.findViewById(R.id.seekOpacity)).setProgress(100);
        // Progress 100 gives an alpha of about 100, within 1, so progress is used as the 0..255
        // alpha.
        assertEquals(100, Color.alpha(pixel(sticker, 150, 100)), 1);
    }

    @Test
    public void textIsAddedAsCurrentRefusedWhenEmptyAndCancelCloses() throws Exception {
        MainActivity editor = editor();
        editor.findViewById(R.id.loutText).performClick();
        assertEquals(View.VISIBLE, editor.mainTextLayout.getVisibility());

        // Empty text is refused with a toast and the dialog stays open.
        AlertDialog dialog = textDialog(editor, R.id.LoutAddText, "");
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling creates no text overlay.
        assertNull(editor.currentTextView);

        dialog = textDialog(editor, R.id.LoutAddText, "Hello");
        assertFalse(dialog.isShowing());
        TextStickerView text = editor.currentTextView;
        assertEquals("Hello", text.gettext());
        assertTrue(text.isInEdit());
        // The new text is listed with the other overlays and added to the capture area.
        assertTrue(editor.overlayViews.contains(text));
        assertSame(editor.captureLayout, text.getParent());
    }

    @Test
    public void editReplacesTheCurrentTextOrAsksForOne() throws Exception {
        MainActivity editor = editor();
        editor.findViewById(R.id.LoutTextEdit).performClick();
        // Editing with no text overlay answers with a toast.
        assertEquals("Add Text sticker!", ShadowToast.getTextOfLatestToast());

        textDialog(editor, R.id.LoutAddText, "Hello");
        editor.findViewById(R.id.LoutTextEdit).performClick();
        EditText field = (EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.etAddText);
        // The edit dialog opens with the current text filled in.
        assertEquals("Hello", field.getText().toString());
        textDialog(editor, R.id.LoutTextEdit, "Bye");
        assertEquals("Bye", editor.currentTextView.gettext());
        // Editing replaces the text in place rather than adding an overlay.
        assertEquals(1, editor.overlayViews.size());
    }

    @Test
    public void fontAndColourRowsToggleAndApplyToTheCurrentText() throws Exception {
        MainActivity editor = editor();
        editor.findViewById(R.id.LoutStyle).performClick();
        assertEquals("Add Text sticker!", ShadowToast.getTextOfLatestToast());

        textDialog(editor, R.id.LoutAddText, "Hello");
        TextStickerView text = editor.currentTextView;
        // A snapshot taken before the font change, to compare with after.
        Bitmap before = snapshot(text);
        editor.findViewById(R.id.LoutStyle).performClick();
        assertEquals(View.VISIBLE, editor.fontList.getVisibility());
        item(editor.fontList, 1).performClick();
        // The second font renders the text differently.
        assertFalse(before.sameAs(snapshot(text)));
        editor.findViewById(R.id.LoutStyle).performClick();
        // A second tap on the style button closes the font row.
        assertEquals(View.GONE, editor.fontList.getVisibility());

        editor.findViewById(R.id.LoutColor).performClick();
        item(editor.colorList, 2).performClick();
        // Only some pixels need to match, since anti-aliased edges blend the colour with the
        // backdrop.
        assertTrue(contains(snapshot(text), editor.colors[2]));
        editor.findViewById(R.id.LoutColor).performClick();
        assertEquals(View.GONE, editor.colorList.getVisibility());
    }

    /**
     * Scans the pixels column by column, stopping at the first match.
     */
    private static boolean contains(Bitmap bitmap, int color) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void overlaysMoveSelectScaleAndDelete() throws Exception {
        MainActivity editor = editor();
        editor.findViewById(R.id.loutTatoo).performClick();
        item(editor.catTattooList, 0).performClick();
        pick(editor, TattooActivity.class, 0);
        ImageStickerView first = editor.currentStickerView;
        textDialog(editor, R.id.LoutAddText, "Hi");
        TextStickerView text = editor.currentTextView;
        // Adding text takes edit mode from the tattoo.
        assertFalse(first.isInEdit());

        // The text is dragged off the square; a tap on the square then passes through the text.
        touch(text, MotionEvent.ACTION_DOWN, 150, 100);
        // Drags the text up by 80 px, off the square.
        touch(text, MotionEvent.ACTION_MOVE, 150, 20);
        touch(text, MotionEvent.ACTION_UP, 150, 20);
        // This touch goes through the layout's normal dispatch; the text declines it and the
        // tattoo below takes it.
        touch(editor.captureLayout, MotionEvent.ACTION_DOWN, 150, 150);
        touch(editor.captureLayout, MotionEvent.ACTION_UP, 150, 150);
        assertTrue(first.isInEdit());
        assertFalse(text.isInEdit());
        // The text stays the current text overlay even out of edit mode.
        assertSame(text, editor.currentTextView);

        // The square spans 75..225 across; its scale handle at the picture's corner doubles it.
        assertEquals(PHOTO_COLOR, pixel(editor.captureLayout, 40, 100));
        // From (250,200) to (350,300) about the centre (150,100) doubles the distance with no
        // change of angle: scale 2, no rotation, so the square widens to 0..300.
        touch(first, MotionEvent.ACTION_DOWN, 250, 200);
        touch(first, MotionEvent.ACTION_MOVE, 350, 300);
        touch(first, MotionEvent.ACTION_UP, 350, 300);
        // x = 40 is now on the square.
        assertEquals(0xFF1B5E20, pixel(editor.captureLayout, 40, 100));

        // A touch on the delete handle removes the overlay from the layout and from overlayViews.
        touch(first, MotionEvent.ACTION_DOWN, -50, -100);
        assertNull(first.getParent());
        assertEquals(1, editor.overlayViews.size());
    }

    @Test
    public void saveWritesCaptureWithoutFramesAndOpensResult() throws Exception {
        MainActivity editor = editor();
        addSticker(editor);
        List<Thread> drawnOn = new ArrayList<>();
        // A probe view in the capture area records which threads draw it.
        editor.captureLayout.addView(new View(editor) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawnOn.add(Thread.currentThread());
            }
        }, 1, 1);
        idle();
        // The idle above draws the layout once; clearing keeps only the draws made while saving.
        drawnOn.clear();
        save(editor);
        assertEquals("the capture is drawn on the UI thread", Set.of(Looper.getMainLooper().getThread()), new HashSet<>(drawnOn));
        // A progress dialog shows while saving.
        assertEquals("Saving Photo...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());

        ShadowActivity.IntentForResult result = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ImageDownloadActivity.class.getName(), result.intent.getComponent().getClassName());
        // The result screen is started with request code 1 and the file path in "savedpath".
        assertEquals(1, result.requestCode);
        File saved = new File(result.intent.getStringExtra("savedpath"));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Camera/" + editor.getString(R.string.app_name)), saved.getParentFile());
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(300, png.getWidth());
        // The saved file shows the sticker at the centre, at the photo's 300 px width.
        assertEquals(STAR, png.getPixel(150, 100));
        // Near the sticker's top left corner the photo shows, so the frame and handles are left
        // out of the capture.
        assertEquals("no delete handle", PHOTO_COLOR, png.getPixel(50, 2));
        // A broadcast carries the saved file's URI.
        assertTrue(shadowOf(editor.getApplication()).getBroadcastIntents().stream().anyMatch(
                i -> Uri.fromFile(saved).equals(i.getData())));
    }

    /** Saves with the task's background work on a thread of its own, as on a device. */
    private void save(MainActivity editor) throws InterruptedException {
        ExecutorService background = Executors.newSingleThreadExecutor();
        // Every AsyncTask in this test runs its background work on this executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        editor.findViewById(R.id.ivSave).performClick();
        background.shutdown();
        // Waits up to 10 seconds for the background work; the idle that follows runs the
        // main-thread part of the task.
        assertTrue(background.awaitTermination(10, TimeUnit.SECONDS));
        idle();
    }

    @Test
    public void saveThatCannotWriteOpensNoResult() throws Exception {
        MainActivity editor = editor();
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + editor.getString(R.string.app_name));
        album.getParentFile().mkdirs();
        // A plain file in the album's place keeps the folder from being made, so the write fails.
        assertTrue(album.createNewFile());
        save(editor);
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        assertEquals("Photo not saved!", ShadowToast.getTextOfLatestToast());
        // The progress dialog is dismissed even when saving fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backAsksAndOnlyDiscardCloses() throws Exception {
        MainActivity editor = editor();
        editor.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button keeps the editor open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        // The negative button discards and closes the editor.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
    }
}
