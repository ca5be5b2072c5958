/*
 * Draws one bitmap through a single matrix that maps picture coordinates to view coordinates;
 * placement, dragging, scaling, rotation, the frame and both hit tests all read or change it.
 * setBitmap resets it by centring the picture once the view has a size, while replaceBitmap keeps
 * the current transform. onTouchEvent picks a mode on ACTION_DOWN that the following moves apply,
 * and tells the owner of taps through StickerItemCallback; edit mode is set from outside.
 */
package com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.MotionEvent;
import android.view.View;

/**
 * An overlay picture laid over the photo, as large as the photo and drawn centred at first. A
 * drag moves it; in edit mode it draws a frame with a delete handle (top left) and a handle that
 * scales and rotates it (bottom right). A touch outside its picture passes to the views below.
 */
public class ImageStickerView extends View {
    /**
     * Gesture modes chosen on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; ACTION_MOVE
     * applies whichever is set.
     */
    private static final int NONE = 0, MOVE = 1, SCALE_ROTATE = 2;

    /**
     * Maps picture pixels to view coordinates; changing it moves the drawing, the frame and the
     * touch areas together.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Holds the tint and opacity for the picture only, so the frame drawn with framePaint keeps
     * its own colours.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius of the drawn handles; touches count as on a handle up to 1.5 times this.
     */
    private final float handleRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    /**
     * False until placeInCentre runs with a non-zero view size, so the first placement waits for
     * layout.
     */
    private boolean placed;
    /**
     * May be null; taps still move, scale and rotate, but nothing is told of them.
     */
    private StickerItemCallback operationListener;
    private int mode = NONE;
    private float lastX, lastY;

    public ImageStickerView(Context context) {
        super(context);
        // At density 2 the radius is 28 px and a handle takes touches within 42 px.
        handleRadius = 14 * getResources().getDisplayMetrics().density;
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed lets placeInCentre reset the matrix, dropping any move, scale or
        // rotation of the previous picture.
        placed = false;
        placeInCentre();
        invalidate();
    }

    /** Keeps the picture's centre where it was when a picture of another size replaces it. */
    protected void replaceBitmap(Bitmap newBitmap) {
        if (bitmap != null && placed) {
            // preTranslate shifts in picture coordinates, before the existing scale and rotation:
            // old 100x40 and new 140x40 give preTranslate(-20, 0), so the new centre (70,20) lands
            // where the old centre (50,20) was.
            matrix.preTranslate((bitmap.getWidth() - newBitmap.getWidth()) / 2f, (bitmap.getHeight() - newBitmap.getHeight()) / 2f);
            bitmap = newBitmap;
            invalidate();
        } else {
            // A picture never placed has no transform to keep, so it is centred as new.
            setBitmap(newBitmap);
        }
    }

    public void setOperationListener(StickerItemCallback operationListener) {
        this.operationListener = operationListener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public boolean isInEdit() {
        return inEdit;
    }

    /** Tints the picture in that colour, keeping its shape. */
    public void settatoocolor(int color) {
        // SRC_IN keeps the picture's alpha and replaces its colour, so clear areas stay clear and
        // the shape takes one flat colour.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        invalidate();
    }

    /** Opacity from 0 (clear) to 255 (solid). */
    public void setalpha(int alpha) {
        // The paint's alpha multiplies the picture's own alpha.
        paint.setAlpha(alpha);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Retries placement after layout; placed stops a later resize from re-centring a picture
        // already placed.
        placeInCentre();
    }

    private void placeInCentre() {
        if (bitmap == null || placed || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Shrinks to fit but never enlarges: a 600x200 picture in a 300x200 view gets 0.5, a
        // 150x150 one gets 1.
        float scale = Math.min(1f, Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight()));
        matrix.setScale(scale, scale);
        // The 150x150 picture in a 300x200 view goes to (75,25), spanning 75..225 across.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    /** The picture's corners on screen: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        // Mapping through the matrix includes rotation, so the corners follow a turned picture.
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            float[] c = corners();
            framePaint.setColor(Color.WHITE);
            // i steps over each corner's x; the modulo closes the frame from bottom left back to
            // top left.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
            framePaint.setColor(Color.RED);
            canvas.drawCircle(c[0], c[1], handleRadius, framePaint);
            framePaint.setColor(Color.BLUE);
            canvas.drawCircle(c[4], c[5], handleRadius, framePaint);
        }
    }

    private boolean isOnHandle(float[] corners, int index, float x, float y) {
        // index is x's place in corners(): 0 for top left, 4 for bottom right.
        return Math.hypot(x - corners[index], y - corners[index + 1]) <= handleRadius * 1.5f;
    }

    private boolean isOnPicture(float x, float y) {
        Matrix inverse = new Matrix();
        // The inverse maps the touch back into picture pixels, so the test follows rotation and
        // scale: at scale 1 and offset (75,25), a touch at (100,50) maps to (25,25), inside.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            // Declining lets touches reach the views below.
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Delete is checked first, so where both handles overlap on a tiny picture the
                // delete wins; it starts no gesture.
                if (inEdit && isOnHandle(c, 0, x, y)) {
                    mode = NONE;
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                // The scale handle works only in edit mode and does not call onEdit.
                if (inEdit && isOnHandle(c, 4, x, y)) {
                    mode = SCALE_ROTATE;
                } else if (isOnPicture(x, y)) {
                    mode = MOVE;
                    if (operationListener != null) {
                        operationListener.onEdit();
                    }
                } else {
                    // Declining ACTION_DOWN keeps the rest of this gesture from this view, so the
                    // parent offers the touch to views drawn below.
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE_ROTATE) {
                    float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    // The centre is mapped again on each move because the previous step may have
                    // moved it.
                    matrix.mapPoints(centre);
                    double before = Math.hypot(lastX - centre[0], lastY - centre[1]);
                    double after = Math.hypot(x - centre[0], y - centre[1]);
                    // A finger on the centre gives a zero distance; the step is skipped instead of
                    // dividing by it.
                    if (before > 0 && after > 0) {
                        float scale = (float) (after / before);
                        // With centre (150,100), a move from (250,200) to (350,300) gives
                        // distances 141.4 and 282.8, so scale 2, and equal angles, so no rotation.
                        float degrees = (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]) - Math.atan2(lastY - centre[1], lastX - centre[0]));
                        matrix.postScale(scale, scale, centre[0], centre[1]);
                        matrix.postRotate(degrees, centre[0], centre[1]);
                    }
                }
                // Updated even after a skipped step, so the next one measures from here.
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                // Other actions, such as a second finger, are consumed only while a gesture is
                // under way.
                return mode != NONE;
        }
    }

    /** Joins the overlay to the editor: a touch on the picture, and the delete handle. */
    public interface StickerItemCallback {
        /**
         * Called on ACTION_DOWN on the picture away from the active handles.
         */
        void onEdit();

        /**
         * Called for a tap on the delete handle in edit mode; the view does not remove itself, so
         * removal is left to the listener.
         */
        void onDeleteClick();
    }
}
