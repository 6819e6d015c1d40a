/*
 * Wraps MyDividerDecoration with a 1dp line and changes only the offsets. When hasHeader is set,
 * position 0 gets an all-zero rect, and every other row takes the parent's divider offset.
 */
package cn.org.dalrifen.solterex.view.itemdecoration;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Rect;
import android.view.View;

/**
 * Rows of a user's home page list: a 1dp divider (MyDividerDecoration) under each row; with
 * hasHeader the header row at position 0 gets none.
 */
public class HomePageItemDecoration extends MyDividerDecoration {

    private final boolean hasHeader;

    public HomePageItemDecoration(Context context, boolean hasHeader) {
        super(1, context);
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A row without an adapter position falls through to the parent, which gives it no space.
        if (hasHeader && parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
    }
}
