/*
 * Computes per-cell offsets for a grid of spanCount columns from the adapter position alone, which
 * matches the grid only while every cell takes one span. Inner gaps are space; the border is
 * edgeSpace, which stays 0 until setEdgeSpace is called.
 */
package cn.org.dalrifen.solterex.view.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import android.support.v7.widget.RecyclerView;

/**
 * Gaps of space px between the cells of a grid of spanCount columns; setEdgeSpace adds a border of
 * that many px around the whole grid.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;
    private int edgeSpace;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        // Kept at least 1, so the modulo and division below never see zero.
        this.spanCount = Math.max(1, spanCount);
    }

    public void setEdgeSpace(int edgeSpace) {
        this.edgeSpace = edgeSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = state.getItemCount();
        int column = position % spanCount;
        // Spread the inner gaps and the two edges evenly over the columns so all cells keep one width.
        int total = edgeSpace * 2 + space * (spanCount - 1);
        int perItem = total / spanCount;
        // Example with 2 columns, space 10 and edgeSpace 0: perItem is 5, column 0 gets 0/5 and
        // column 1 gets 5/0, leaving 10 between them.
        outRect.left = edgeSpace - column * (perItem - space);
        outRect.right = perItem - outRect.left;
        outRect.top = position < spanCount ? edgeSpace : 0;
        int lastRowStart = itemCount - 1 - (itemCount - 1) % spanCount;
        outRect.bottom = position >= lastRowStart ? edgeSpace : space;
    }
}
