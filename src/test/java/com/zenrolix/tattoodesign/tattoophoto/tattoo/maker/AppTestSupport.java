/*
 * Helpers for the Robolectric tests: they write solid-colour PNGs, open the editor on one, run
 * queued main-looper work, reach list items, render views to bitmaps for pixel checks and send
 * synthetic touches.
 */
package com.zenrolix.tattoodesign.tattoophoto.tattoo.maker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toolbar;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Helpers shared by the job tests. */
public final class AppTestSupport {
    public static final int PHOTO_COLOR = 0xFF808080;

    public static void idle() {
        // Runs everything queued on the main looper, so posted work and async results take effect
        // before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static File writePng(File file, int width, int height, int color) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoded pixels equal the colour; the quality argument is ignored
            // for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The editor opened on a 300 x 200 grey photo, laid out. */
    public static MainActivity openEditor(File dir) throws IOException {
        File photo = writePng(new File(dir, "photo.png"), 300, 200, PHOTO_COLOR);
        // The editor reads the photo from "selected_path" as a file URI string.
        Intent intent = new Intent().putExtra("selected_path", Uri.fromFile(photo).toString());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static ViewGroup items(RecyclerView list) {
        // Takes the list's first child's first child as the group holding the item views, so it
        // depends on that nesting.
        return (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
    }

    public static View item(RecyclerView list, int position) {
        return items(list).getChildAt(position);
    }

    public static Bitmap snapshot(View view) {
        // Uses the view's laid-out size; createBitmap throws for a zero width or height, so the
        // view must be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static int pixel(View view, int x, int y) {
        return snapshot(view).getPixel(x, y);
    }

    public static void touch(View view, int action, float x, float y) {
        // Time 0 and no modifier keys; dispatchTouchEvent runs normal dispatch, so a ViewGroup
        // passes the event on to its children.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    public static void clickNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicks every ImageButton child, the navigation arrow among them.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }
}
