/*
 * Shows the pictures of one asset folder in a RecyclerView grid. Each bind joins the folder and a
 * file name into an asset path, decodes that asset into the row's ImageView, and gives the same
 * path to an AssetPickListener, which returns it to the editor as the screen's result.
 * StickerAdapter and TattooAdapter only choose the folder.
 */
package c.e.a.a.a.a.adapters;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.R;

import app.listeners.AssetPickListener;

import java.io.IOException;
import java.io.InputStream;

/**
 * The pictures of one asset folder in a grid; a tap returns the picked picture's asset path to
 * the editor.
 */
public class AssetAdapter extends RecyclerView.Adapter<AssetAdapter.Holder> {
    public final Activity activity;
    /**
     * File names inside the folder; null gives an empty grid.
     */
    public final String[] files;
    public final String folder;

    public AssetAdapter(Activity activity, String[] files, String folder) {
        this.activity = activity;
        this.files = files;
        this.folder = folder;
    }

    /** Shows the asset picture at that path; one that can't be read shows nothing. */
    public static void showAsset(ImageView imageView, String path) {
        // The stream is closed by try-with-resources whether or not decoding succeeds.
        try (InputStream in = imageView.getContext().getAssets().open(path)) {
            // decodeStream returns null for data it cannot decode, which leaves the view without a
            // picture.
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A folder "f" and a file "x.png" give "f/x.png", the path both shown and returned.
        String path = folder + "/" + files[position];
        showAsset(holder.image, path);
        // Set on every bind because a holder is reused for other positions.
        holder.itemView.setOnClickListener(new AssetPickListener(activity, path));
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.ivItem);
        }
    }
}
