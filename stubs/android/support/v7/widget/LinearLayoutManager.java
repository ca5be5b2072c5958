/* Stand-in for the support library's LinearLayoutManager: one scrolling row or column. */
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    private final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored, so items keep adapter order, where the support library would
        // reverse them when it is true.
        this.orientation = orientation;
    }

    @Override
    ViewGroup createItemsLayout(Context context) {
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(orientation);
        return items;
    }

    @Override
    void addItem(ViewGroup items, View item) {
        items.addView(item);
    }

    @Override
    ViewGroup createScroller(Context context, ViewGroup items) {
        ViewGroup scroller = orientation == HORIZONTAL ? new HorizontalScrollView(context) : new ScrollView(context);
        scroller.addView(items);
        return scroller;
    }
}
