/*
 * Stand-in for the support library's RecyclerView: creates and binds every item of its adapter
 * at once and lays them out in the scrolling row or grid of its layout manager. Nothing is
 * recycled.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {
    private LayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        showItems();
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        showItems();
    }

    @SuppressWarnings("unchecked")
    private void showItems() {
        removeAllViews();
        if (layoutManager == null || adapter == null) {
            return;
        }
        ViewGroup items = layoutManager.createItemsLayout(getContext());
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(items, 0);
            adapter.onBindViewHolder(holder, position);
            layoutManager.addItem(items, holder.itemView);
        }
        addView(layoutManager.createScroller(getContext(), items));
    }

    /** Makes and binds the item views. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    /** Holds one item's view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Lays out the items and makes them scroll. */
    public abstract static class LayoutManager {
        abstract ViewGroup createItemsLayout(Context context);

        abstract void addItem(ViewGroup items, View item);

        abstract ViewGroup createScroller(Context context, ViewGroup items);
    }
}
