/*
 * One-shot pre-draw hook that ImageLoadTarget installs after setting a bitmap. On the next draw
 * pass it stores photoView's measured size in MainActivity and sizes captureLayout to match.
 */
package app.listeners;

import android.view.ViewTreeObserver;

public class ImageLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ImageLoadTarget target;

    public ImageLayoutPreDrawListener(ImageLoadTarget imageLoadTarget) {
        target = imageLoadTarget;
    }

    @Override
    public boolean onPreDraw() {
        // Match the capture layout to the measured size of the loaded image
        target.activity.photoView.getViewTreeObserver().removeOnPreDrawListener(this);
        // The listener has already removed itself, so these sizes are read once per loaded image,
        // on the first pass after the bitmap was set.
        target.activity.viewHeight = target.activity.photoView.getMeasuredHeight();
        target.activity.viewWidth = target.activity.photoView.getMeasuredWidth();
        target.activity.captureLayout.getLayoutParams().height = target.activity.viewHeight;
        target.activity.captureLayout.getLayoutParams().width = target.activity.viewWidth;
        // Returning true lets the current frame go on drawing.
        return true;
    }
}
