package com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A text overlay: its text, in its font and colour over its backdrop, is drawn as the picture of
 * an ImageStickerView, so it moves, scales, rotates and is deleted the same way.
 */
public class TextStickerView extends ImageStickerView {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;
    private Drawable backdrop;
    private String text = "";

    /**
     * @param textColor the starting text colour
     * @param itemId an id the caller may give the overlay; the view itself does not need it
     */
    public TextStickerView(Context context, int textColor, long itemId) {
        super(context);
        textPaint.setColor(textColor);
        textPaint.setTextSize(32 * getResources().getDisplayMetrics().scaledDensity);
        padding = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /** The backdrop drawn behind the text. */
    public void setImageResource(int resId) {
        backdrop = getContext().getDrawable(resId);
        render();
    }

    public void setText(String text) {
        this.text = text;
        render();
    }

    public String gettext() {
        return text;
    }

    public void setFontFromAsset(Context context, String assetPath) {
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), assetPath));
        render();
    }

    public void setFontColor(int color) {
        textPaint.setColor(color);
        render();
    }

    private void render() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        int width = (int) Math.ceil(textPaint.measureText(text)) + 2 * padding;
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * padding;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (backdrop != null) {
            backdrop.setBounds(0, 0, width, height);
            backdrop.draw(canvas);
        }
        canvas.drawText(text, padding, padding - metrics.ascent, textPaint);
        replaceBitmap(bitmap);
    }

    /** Joins the text overlay to the editor, as StickerItemCallback does for a picture. */
    public interface TextItemCallback extends StickerItemCallback {
    }
}
