/* Stand-in for the support library's GridLayoutManager: a scrolling grid of equal columns. */
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    ViewGroup createItemsLayout(Context context) {
        GridLayout items = new GridLayout(context);
        items.setColumnCount(spanCount);
        return items;
    }

    @Override
    void addItem(ViewGroup items, View item) {
        // Each item takes one cell with an equal weighted share of the width; the support
        // library's per-item span sizes aren't offered.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        ViewGroup.LayoutParams given = item.getLayoutParams();
        params.width = 0;
        params.height = given == null ? ViewGroup.LayoutParams.WRAP_CONTENT : given.height;
        items.addView(item, params);
    }

    @Override
    ViewGroup createScroller(Context context, ViewGroup items) {
        ScrollView scroller = new ScrollView(context);
        scroller.addView(items, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scroller;
    }
}
