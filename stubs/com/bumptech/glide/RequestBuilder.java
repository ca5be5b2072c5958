/*
 * Stand-in for the image loader's request builder: decodes the model (a Uri or a file path) into
 * a Bitmap and hands it to the target or the ImageView. Nothing is cached.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;
import java.io.InputStream;

public class RequestBuilder<TranscodeType> {
    private final Context context;
    private final Class<TranscodeType> transcodeClass;
    private Object model;

    public RequestBuilder(Context context, Class<TranscodeType> transcodeClass) {
        this.context = context;
        this.transcodeClass = transcodeClass;
    }

    /** The model to load: a Uri or a file path. */
    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    /** Loads into the target; a model that can't be decoded gives the target nothing. */
    public <Y extends SimpleTarget<TranscodeType>> Y into(Y target) {
        Bitmap bitmap = decode();
        if (bitmap != null) {
            target.onResourceReady(transcodeClass.cast(bitmap), null);
        }
        return target;
    }

    public void into(ImageView imageView) {
        imageView.setImageBitmap(decode());
    }

    private Bitmap decode() {
        if (model == null) {
            return null;
        }
        if (!(model instanceof Uri)) {
            return BitmapFactory.decodeFile(model.toString());
        }
        try (InputStream in = context.getContentResolver().openInputStream((Uri) model)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
