/*
 * Lists font files from the assets' "font/" folder: each row shows the file name without its
 * extension, drawn in that very font, and a tap passes the row's position to MainActivity.setFont.
 * The typeface is loaded from the assets again on every bind.
 */
package c.e.a.a.a.a.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.R;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

import app.listeners.FontClickListener;

/**
 * Each font as a sample written in that font; a tap applies it to the current text.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.Holder> {
    public final MainActivity activity;
    /**
     * File names inside "font/"; null gives an empty list.
     */
    public final String[] fontFiles;

    public FontAdapter(MainActivity activity, String[] fontFiles) {
        this.activity = activity;
        this.fontFiles = fontFiles;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The same asset path that MainActivity.setFont builds.
        holder.sample.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/" + fontFiles[position]));
        // The pattern removes the last dot and what follows: "Brush.ttf" gives "Brush", "a.b.otf"
        // gives "a.b", and a name with no dot stays as it is.
        holder.sample.setText(fontFiles[position].replaceFirst("\\.[^.]*$", ""));
        // The position, not the file name, is what the editor receives.
        holder.itemView.setOnClickListener(new FontClickListener(activity, position));
    }

    @Override
    public int getItemCount() {
        return fontFiles == null ? 0 : fontFiles.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView sample;

        public Holder(View itemView) {
            super(itemView);
            sample = (TextView) itemView.findViewById(R.id.tvItem);
        }
    }
}
