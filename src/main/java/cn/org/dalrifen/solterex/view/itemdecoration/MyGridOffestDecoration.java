/*
 * Gives each cell of a GridLayoutManager list its offsets and draws nothing. The constructors
 * convert the dp arguments to pixels once. getItemOffsets returns early for other layout managers,
 * unbound views or a missing adapter, and otherwise passes orientation, span count, adapter
 * position and item count to computeOffsets. That method splits the spacing so every cell gets the
 * same total cross-axis inset while neighbours share the gap between them, and sets the offsets
 * along the scrolling axis from the cell's row.
 */
package cn.org.dalrifen.solterex.view.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyGridOffestDecoration extends RecyclerView.ItemDecoration {
    public static final String TAG = "OffestDecoration";
    private final int spacing;
    private final int edgeSpacing;
    private final int lastSpacing;
    private final int mode;

    /**
     * Same spacing with edge and row spacing both 0 and mode 0.
     */
    public MyGridOffestDecoration(int offset, Context context){
        this(offset, 0, context);
    }


    public MyGridOffestDecoration(int spacing, final int edgeSpacing, Context context) {
        this(spacing, edgeSpacing, edgeSpacing, context);
    }

    public MyGridOffestDecoration(int spacing, final int edgeSpacing, int lastSpacing, Context context) {
        this(spacing, edgeSpacing, lastSpacing, context, 0);
    }

    /**
     * 初始化偏移值（单位dp）
     *
     * @param spacing     item间距
     * @param edgeSpacing 两侧边距
     * @param lastSpacing 首尾行/列的边距
     * @param context     用于将dp换算为px
     * @param mode        为1时，最后一行按含余数的总行数计算
     */
    public MyGridOffestDecoration(int spacing, final int edgeSpacing, int lastSpacing, Context context, int mode) {
        // Adds 0.5 before the int cast to round to nearest: 5 dp at density 2.75 is 13.75 px,
        // stored as 14.
        this.spacing = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, context
                .getResources().getDisplayMetrics()) + 0.5f);
        this.edgeSpacing = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeSpacing, context
                .getResources().getDisplayMetrics()) + 0.5f);
        this.lastSpacing = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lastSpacing, context
                .getResources().getDisplayMetrics()) + 0.5f);
        this.mode = mode;
    }

    private void computeOffsets(
            int orientation,
            int columnCount,
            Rect outRect,
            int itemPosition,
            int itemCount) {
        // Each cell's share of the cross-axis spacing is (spacing * gaps + 2 * edgeSpacing) /
        // columnCount; for 3 columns, spacing 10 and edge 0 this is 20 / 3 ≈ 6.67 px, split
        // between the cell's two sides.
        int gaps = columnCount - 1;
        //每个item分得的间距总和
        float halfLayoutWidth = (float) (spacing * gaps + edgeSpacing * 2) / columnCount;
        //当前列
        int column = itemPosition % columnCount;
        //当前行
        int row = itemPosition / columnCount;
        //整行数
        int totalRow = itemCount / columnCount;
        //总行数（含不满的一行）
        int mTotalRows = (itemCount % columnCount > 0 ? 1 : 0) + totalRow;
        float left = 0f;
        float top;
        float right;
        float bottom;

        if (orientation == RecyclerView.VERTICAL) {
            bottom = lastSpacing;
            if (edgeSpacing == 0) {
                // Column c gets left = c * share / gaps; with share 6.67 and 3 columns the lefts
                // are 0, 3.33, 6.67 and the rights 6.67, 3.33, 0, so each inner gap sums to 10
                // before truncation.
                left = column * halfLayoutWidth / gaps;
                right = halfLayoutWidth - left;
                top = 0f;
                //只有一行时，或最后一行时，不留底部偏移
                if (itemCount <= columnCount ? row == 0 : mode == 1 ? mTotalRows == row + 1 : totalRow == row) {
                    // Reached for the only row when all items fit in one row, else for row
                    // mTotalRows - 1 in mode 1 or row totalRow in mode 0; 6 items in 3 columns
                    // fill rows 0 and 1 with totalRow 2, so mode 1 clears row 1 and mode 0 clears
                    // none.
                    bottom = 0f;
                }
            } else {
                // In this branch bottom keeps lastSpacing from above for every row; only top
                // changes, becoming lastSpacing on the first row.
                top = 0f;
                if (itemCount <= columnCount) {
                    top = lastSpacing;
                    bottom = lastSpacing;
                } else if (itemPosition < columnCount) {
                    //仅首行多顶部偏移
                    top = lastSpacing;
                } else if (totalRow == row) {
                    bottom = lastSpacing;
                }
                // Spreads the inner spacing as in the no-edge case, shifted by edgeSpacing: 3
                // columns, spacing 10 and edge 6 give share 32 / 3 ≈ 10.67, lefts 6, 5.33, 4.67
                // and rights 4.67, 5.33, 6, so outer sides get 6 and inner gaps 10.
                left = column * (halfLayoutWidth - edgeSpacing - edgeSpacing) / gaps + edgeSpacing;
                right = halfLayoutWidth - left;
            }

        } else {
            // Horizontal grids swap axes: the span index is spread over top and bottom, rows run
            // left to right, and right starts at lastSpacing.
            right = lastSpacing;
            if (edgeSpacing == 0) {
                top = column * halfLayoutWidth / gaps;
                bottom = halfLayoutWidth - top;
                // Only the row index equal to totalRow loses its trailing offset; with an exact
                // multiple of the span count, no row matches.
                if (totalRow == row) {
                    right = 0f;
                }
            } else {
                // Positions below the span count form the first line and get edgeSpacing on the
                // left; row totalRow gets edgeSpacing instead of lastSpacing on the right.
                if (itemPosition < columnCount) {
                    left = edgeSpacing;
                } else if (totalRow == row) {
                    right = edgeSpacing;
                }
                top = column * (halfLayoutWidth - edgeSpacing - edgeSpacing) / gaps + edgeSpacing;
                bottom = halfLayoutWidth - top;
            }
        }
        outRect.set((int) left, (int) top, (int) right, (int) bottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }

        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }

        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }

        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        // Each adapter position counts as one cell, and the span count serves as the column count.
        computeOffsets(
                gridLayoutManager.getOrientation(),
                gridLayoutManager.getSpanCount(),
                outRect,
                itemPosition,
                adapter.getItemCount());
    }
}
