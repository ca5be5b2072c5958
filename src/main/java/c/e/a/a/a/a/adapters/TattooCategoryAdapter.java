/*
 * Shows one row per tattoo category folder, with the folder's first picture as preview and its
 * name as label; a tap starts TattooActivity for that category. The constructor reduces the names
 * to top-level folder names, and each bind lists that folder's assets again to find the preview.
 */
package c.e.a.a.a.a.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.R;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

import app.listeners.TattooCategoryClickListener;

import java.io.IOException;
import java.util.Arrays;

/**
 * The tattoo categories: each folder's first picture and its name; a tap opens that category.
 */
public class TattooCategoryAdapter extends RecyclerView.Adapter<TattooCategoryAdapter.Holder> {
    public final MainActivity activity;
    /**
     * Top-level folder names, duplicates removed in first-seen order, e.g. "tribal/t1.png" and
     * "tribal/t2.png" become one "tribal"; null when none were given, which shows an empty list.
     */
    public final String[] categoryNames;

    public TattooCategoryAdapter(MainActivity activity, String[] categoryNames) {
        this.activity = activity;
        // Robolectric's asset manager lists the files of the sub-folders ("tribal/tribal1.png")
        // where Android lists the sub-folders themselves; either way each folder is one category.
        this.categoryNames = categoryNames == null ? null
                : Arrays.stream(categoryNames).map(name -> name.split("/")[0]).distinct().toArray(String[]::new);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The same category path that TattooAdapter builds for the grid.
        String folder = activity.getResources().getString(R.string.tattoo_folder) + "/" + categoryNames[position];
        try {
            // list can throw IOException or give an empty array; both leave the preview untouched.
            String[] files = activity.getAssets().list(folder);
            // An empty folder gets no preview but still shows its name and opens on tap.
            if (files != null && files.length > 0) {
                // The preview is the first name in the order AssetManager lists the folder.
                AssetAdapter.showAsset(holder.image, folder + "/" + files[0]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The raw folder name is the label.
        holder.name.setText(categoryNames[position]);
        // The name passed on is the one TattooActivity receives as "mainCat".
        holder.itemView.setOnClickListener(new TattooCategoryClickListener(activity, categoryNames[position]));
    }

    @Override
    public int getItemCount() {
        return categoryNames == null ? 0 : categoryNames.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.ivItem);
            name = (TextView) itemView.findViewById(R.id.tvItem);
        }
    }
}
