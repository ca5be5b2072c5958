/*
 * Shows the saved pictures from their file paths, reusing AssetAdapter's holder and image layout;
 * rows have no tap action, and each bind decodes the whole file again.
 */
package c.e.a.a.a.a.adapters;

import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.R;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.MyWorkActivity;

import java.util.ArrayList;

/**
 * The saved pictures, each read from its file.
 */
public class WorkAdapter extends RecyclerView.Adapter<AssetAdapter.Holder> {
    public final MyWorkActivity activity;
    /**
     * File paths read at bind time; the list is kept by reference, so the caller's later changes
     * show once the adapter is notified.
     */
    public final ArrayList<String> paths;

    public WorkAdapter(MyWorkActivity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public AssetAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssetAdapter.Holder(activity.getLayoutInflater().inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(AssetAdapter.Holder holder, int position) {
        // decodeFile returns null for a missing or unreadable file, which leaves the row blank.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
