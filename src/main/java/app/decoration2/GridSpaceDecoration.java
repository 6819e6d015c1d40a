/*
 * Spaces items of a RecyclerView laid out by a GridLayoutManager. getItemOffsets gathers the
 * adapter position, item count, span count and grid orientation, and computeItemRect turns them
 * into offsets. Across the span axis, inner and edge spacing are shared out so every column gets
 * the same total offset and cells stay equal width. Along the scroll axis, outerSpacing separates
 * rows, with the first and last rows handled separately. All spacings are given in dp and
 * converted to pixels once in the constructor.
 */
package app.decoration2;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration  {
    public static final String TAG = "OffestDecoration";
    public final int innerSpacing;
    public final int edgeSpacing;
    public final int outerSpacing;

    // 1 treats the last, possibly incomplete row as the last row; otherwise only full rows count
    public final int orientation;

    public GridSpaceDecoration(int innerSpacing, Context context) {
        this(innerSpacing, 0, context);
    }

    public GridSpaceDecoration(int innerSpacing, int edgeSpacing, Context context) {
        this(innerSpacing, edgeSpacing, edgeSpacing, context);
    }

    public GridSpaceDecoration(int innerSpacing, int edgeSpacing, int outerSpacing, Context context) {
        this(innerSpacing, edgeSpacing, outerSpacing, context, 0);
    }

    public GridSpaceDecoration(int innerSpacing, int edgeSpacing, int outerSpacing, Context context, int orientation) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 5 dp at density
        // 2.75 is 13.75, which becomes 14.
        this.innerSpacing = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, innerSpacing, context.getResources().getDisplayMetrics()) + 0.5f);
        this.edgeSpacing = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeSpacing, context.getResources().getDisplayMetrics()) + 0.5f);
        this.outerSpacing = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, outerSpacing, context.getResources().getDisplayMetrics()) + 0.5f);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Other layout managers, unpositioned views and missing adapters leave outRect unchanged.
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        int itemPos = parent.getChildAdapterPosition(view);
        if (itemPos == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        int columnsCount = gridLayoutManager.getSpanCount();
        computeItemRect(gridLayoutManager.getOrientation(), columnsCount, outRect, itemPos, adapter.getItemCount());
    }

    public final void computeItemRect(int gridOrientation, int columnsCount, Rect outRect, int position, int itemCount) {
        float left = 0, right, top, bottom;
        // columnSize is the total side offset each column receives; for example, 3 columns with
        // inner 10 and edge 0 give 20 / 3, about 6.67 px.
        float columnSize = (innerSpacing * (columnsCount - 1) + edgeSpacing * 2) / (float) columnsCount;

        int gridColumn = position % columnsCount;
        int gridRow = position / columnsCount;
        int fullRowsCount = itemCount / columnsCount;
        int rowsCount = fullRowsCount + ((itemCount % columnsCount) > 0 ? 1 : 0);

        if (gridOrientation == RecyclerView.VERTICAL) {
            bottom = outerSpacing;
            if (edgeSpacing == 0) {
                // Left grows linearly from 0 in the first column to columnSize in the last, and
                // right takes the rest, so neighbours sum to innerSpacing; with 3 columns the
                // pairs are 0/6.67, 3.33/3.33 and 6.67/0.
                left = gridColumn * columnSize / (columnsCount - 1);
                right = columnSize - left;
                boolean isLastRow;
                // Picks the row that loses its bottom spacing; for example, 7 items in 3 columns
                // give rowsCount 3 and fullRowsCount 2, so row 2 in both modes, while 6 items give
                // row 1 with orientation 1 and no row otherwise.
                if (itemCount <= columnsCount) {
                    isLastRow = gridRow == 0;
                } else if (orientation == 1) {
                    isLastRow = rowsCount == (gridRow + 1);
                } else {
                    isLastRow = fullRowsCount == gridRow;
                }
                if (isLastRow) {
                    bottom = 0;
                }
                top = 0;
            } else {
                // With edge spacing, only the first row gets outerSpacing on top (a single row
                // always does), and every row keeps outerSpacing below.
                if (itemCount > columnsCount) {
                    if (position < columnsCount) {
                        top = outerSpacing;
                    } else {
                        top = 0;
                    }
                } else {
                    top = outerSpacing;
                }
                // This is the same split shifted so the outer columns get edgeSpacing; for
                // example, 2 columns with inner 10 and edge 12 give columnSize 17, so column 0 is
                // 12/5 and column 1 is 5/12.
                left = gridColumn * (columnSize - edgeSpacing - edgeSpacing) / (columnsCount - 1) + edgeSpacing;
                right = columnSize - left;
            }
        } else {
            // In a horizontal grid the roles swap: spans run top to bottom, gridRow counts columns
            // along the scroll axis, and outerSpacing goes on the right.
            right = outerSpacing;
            if (edgeSpacing == 0) {
                top = gridColumn * columnSize / (columnsCount - 1);
                bottom = columnSize - top;
                if (fullRowsCount == gridRow) {
                    right = 0;
                }
            } else {
                // The first scroll-axis column gets edgeSpacing on the left, and column
                // fullRowsCount gets edgeSpacing instead of outerSpacing on the right.
                if (position < columnsCount) {
                    left = edgeSpacing;
                } else if (fullRowsCount == gridRow) {
                    right = edgeSpacing;
                }
                top = gridColumn * (columnSize - edgeSpacing - edgeSpacing) / (columnsCount - 1) + edgeSpacing;
                bottom = columnSize - top;
            }
        }
        // Truncating to int can drop up to one pixel from each fractional share.
        outRect.set((int) left, (int) top, (int) right, (int) bottom);
    }
}
