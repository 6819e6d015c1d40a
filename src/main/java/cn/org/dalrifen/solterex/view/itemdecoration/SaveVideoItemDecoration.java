/*
 * Gives single-span cells of a GridLayoutManager side offsets that add up to the same total per
 * cell, plus an 8dp bottom gap. Full-span rows get zero offsets, and non-grid layouts are skipped.
 * The gap uses the system display density, so no context is needed.
 */
package cn.org.dalrifen.solterex.view.itemdecoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the two-column video grid: cells that take one column get an 8dp gap between them
 * and 8dp at the sides; rows that span the full width (banners, titles) get no side gap.
 */
public class SaveVideoItemDecoration extends RecyclerView.ItemDecoration {

    private final int gap = (int) (8 * Resources.getSystem().getDisplayMetrics().density + 0.5f);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)
                || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        if (lp.getSpanSize() >= spanCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = lp.getSpanIndex();
        // With two columns and gap 8, column 0 gets 8/4 and column 1 gets 4/8. The inner gap is
        // then 4+4 = 8, and each cell gives up 12px.
        outRect.left = gap - column * gap / spanCount;
        outRect.right = (column + 1) * gap / spanCount;
        outRect.bottom = gap;
    }
}
