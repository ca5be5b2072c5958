/*
 * Stand-in for the image loader's request builder: decodes the model in h_3 (a Uri or a file
 * path) into a Bitmap and hands it to the target or the ImageView. Nothing is cached.
 */
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import c.b.a.g.a.f_2;
import c.b.a.g.e_2;

import java.io.IOException;
import java.io.InputStream;

public class k {
    public final Context context;
    public final e_2 options = new e_2();
    /** The model to load: a Uri or a file path. */
    public Object h_3;
    /** Whether a model was set. */
    public boolean m;

    public k(Context context) {
        this.context = context;
    }

    /** The request's options. */
    public e_2 a() {
        return options;
    }

    /** Loads into the target; a model that can't be decoded gives the target nothing. */
    public f_2 a(f_2 target, Object listener, e_2 options) {
        Bitmap bitmap = decode();
        if (bitmap != null) {
            target.a(bitmap, null);
        }
        return target;
    }

    public void a(ImageView imageView) {
        imageView.setImageBitmap(decode());
    }

    private Bitmap decode() {
        if (!m || h_3 == null) {
            return null;
        }
        if (!(h_3 instanceof Uri)) {
            return BitmapFactory.decodeFile(h_3.toString());
        }
        try (InputStream in = context.getContentResolver().openInputStream((Uri) h_3)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
