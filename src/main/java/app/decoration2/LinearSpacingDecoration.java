/*
 * Adds blank space between items of a RecyclerView laid out by a LinearLayoutManager, with its own
 * sizes before the first item and after the last. Sizes are given in dp and rounded to pixels once
 * in the constructor. getItemOffsets returns without offsets for unpositioned views, a missing
 * adapter, other layout managers or filtered views. Otherwise computeOffsets picks the rect from
 * the position and orientation.
 */
package app.decoration2;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {
    public static final String TAG = "OffestDecoration";
    public int spacing;
    public int firstSpacing;
    public int lastSpacing;
    public ItemFilter filter;
    public int padding;

    /**
     * This single-size form leaves firstSpacing and lastSpacing at 0 dp.
     */
    public LinearSpacingDecoration(int spacing, Context context) {
        this(spacing, 0, context);
    }

    public LinearSpacingDecoration(int spacing, int edgeSpacing, Context context) {
        this(spacing, edgeSpacing, edgeSpacing, context);
    }

    public LinearSpacingDecoration(int spacing, int firstSpacing, int lastSpacing, Context context) {
        // Adding 0.5 rounds to the nearest pixel; for example, 8 dp at density 2.75 gives 22.5,
        // which becomes 22.
        this.spacing = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, context.getResources().getDisplayMetrics()) + 0.5f);
        this.firstSpacing = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, firstSpacing, context.getResources().getDisplayMetrics()) + 0.5f);
        this.lastSpacing = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lastSpacing, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        if (filter != null && !filter.shouldDecorate(parent, view)) {
            return;
        }
        computeOffsets(((LinearLayoutManager) manager).getOrientation(), outRect, position, count);
    }

    /**
     * Position 0 is checked first, so a one-item list gets firstSpacing before and spacing after
     * it, never lastSpacing.
     */
    private void computeOffsets(int orientation, Rect outRect, int position, int count) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            if (position == 0) {
                outRect.set(firstSpacing, 0, spacing, 0);
            } else if (position == count - 1) {
                outRect.set(0, 0, lastSpacing, 0);
            } else {
                outRect.set(0, 0, spacing, 0);
            }
        } else {
            // For example, 3 items with spacing 8 and edges 16 give item 0 top 16 and bottom 8,
            // item 1 bottom 8, and item 2 bottom 16.
            if (position == 0) {
                outRect.set(0, firstSpacing, 0, spacing);
            } else if (position == count - 1){
                outRect.set(0, 0, 0, lastSpacing);
            } else {
                outRect.set(0, 0, 0, spacing);
            }
        }
    }

    /**
     * Views the filter rejects get no offsets from the next layout on; returns this for chaining.
     */
    public LinearSpacingDecoration setFilter(ItemFilter filter) {
        this.filter = filter;
        return this;
    }
}
