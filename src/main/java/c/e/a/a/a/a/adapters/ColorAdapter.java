/*
 * Shows one swatch per colour int and gives each a ColorClickListener. The tattoo flag, fixed when
 * the adapter is made, decides for the whole list whether a tap tints the current picture or
 * colours the current text.
 */
package c.e.a.a.a.a.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.R;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MainActivity;

import app.listeners.ColorClickListener;

/**
 * A swatch per colour; a tap tints the current picture (tattoo true) or colours the current text.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {
    public final MainActivity activity;
    /**
     * ARGB colour ints, drawn as they are; a tap passes only the index.
     */
    public final int[] colors;
    public final boolean tattoo;

    public ColorAdapter(MainActivity activity, int[] colors, boolean tattoo) {
        this.activity = activity;
        this.colors = colors;
        this.tattoo = tattoo;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The whole swatch view is filled with the colour.
        holder.swatch.setBackgroundColor(colors[position]);
        // Only the position is passed on, so the colour applied is looked up on the editor's side.
        holder.itemView.setOnClickListener(new ColorClickListener(activity, position, tattoo));
    }

    @Override
    public int getItemCount() {
        // The array is read without a null check, unlike the other adapters.
        return colors.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final View swatch;

        public Holder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.vColor);
        }
    }
}
