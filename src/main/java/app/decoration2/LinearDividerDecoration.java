/*
 * Draws solid divider lines between items of a RecyclerView laid out by a LinearLayoutManager,
 * configured through the nested Builder. getItemOffsets asks computeOffsets to reserve dividerSize
 * pixels on one side of each item: before it when includeEdges is set, and after it otherwise.
 * onDraw paints a rectangle into that space for each attached child, optionally overlaying white
 * strips over the start and end paddings. Both passes skip views rejected by the optional
 * ItemFilter and treat the first or last item according to flags.
 */
package app.decoration2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import cn.org.dalrifen.solterex.R;

public class LinearDividerDecoration extends RecyclerView.ItemDecoration {
    public static final String TAG = "OffestDecoration";
    public final static int VERTICAL = 0;
    public final static int HORIZONTAL = 1;

    public int dividerSize;
    public Paint dividerPaint;
    public ItemFilter filter;
    /**
     * Chooses the divider side: true puts it before each item (above or left), false after it
     * (below or right).
     */
    public boolean includeEdges;
    public Paint edgePaint;
    public int paddingStart;
    public int paddingEnd;

    /**
     * 1 also decorates the item that is otherwise skipped; computeOffsets tests only for 1, while
     * onDraw skips that item only when flags is 0.
     */
    public int flags;

    public LinearDividerDecoration(Builder builder) {
        if (builder.isUseDp()) {
            // For example, 1 dp at density 2.75 becomes (int)(2.75 + 0.5) = 3 px; without useDp
            // the builder value is taken as pixels.
            dividerSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, builder.getDividerSize(), builder.getContext().getResources().getDisplayMetrics()) + 0.5f);
        } else {
            dividerSize =  builder.getDividerSize();
        }

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(ContextCompat.getColor(builder.getContext(), builder.getColorRes()));
        dividerPaint.setStyle(Paint.Style.FILL);

        // Paddings are always read as dp, even when useDp is false, and the white edgePaint exists
        // only if at least one padding is non-zero; for example, 15 dp at density 3 is 45 px.
        if (builder.getPaddingStart() != 0 || builder.getPaddingEnd() != 0) {
            paddingStart = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, builder.getPaddingStart(), builder.getContext().getResources().getDisplayMetrics()) + 0.5f);
            paddingEnd = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, builder.getPaddingEnd(), builder.getContext().getResources().getDisplayMetrics()) + 0.5f);
            edgePaint = new Paint();
            edgePaint.setAntiAlias(true);
            edgePaint.setColor(Color.WHITE);
            edgePaint.setStyle(Paint.Style.FILL);
        }

        filter = builder.filter;
        includeEdges = builder.includeEdges;
        flags = builder.flags;
    }


    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, RecyclerView recyclerView, @NotNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int pos = recyclerView.getChildAdapterPosition(view);
        int count = adapter.getItemCount();
        // GridLayoutManager extends LinearLayoutManager, so grids also pass this check.
        if (manager == null || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        if (filter != null && !filter.shouldDecorate(recyclerView, view)) {
            return;
        }
        computeOffsets(((LinearLayoutManager) manager).getOrientation(), outRect, pos, count);
    }

    @Override
    public void onDraw(@NotNull Canvas c, RecyclerView parent, @NotNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // With flags 0 this skips, by index among attached children, the first child when
                // dividers go before items and the last child when they go after.
                if (flags == 0 && ((i == 0 && includeEdges) || (i == childCount - 1 && !includeEdges))) {
                    continue;
                }
                View child = parent.getChildAt(i);
                // Must match the filter in getItemOffsets(), or dividers are drawn into space that was not
                // reserved.
                if (filter != null && !filter.shouldDecorate(parent, child)) {
                    continue;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                float left, top, right, bottom;
                boolean isVertical = ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL;
                // A vertical list gets a full-width line shortened by the paddings, placed above
                // the child's top margin or below its bottom margin.
                if (isVertical) {
                    left = paddingStart;
                    right = parent.getWidth() - paddingEnd;
                    if (includeEdges) {
                        bottom = child.getTop() - params.topMargin;
                        top = bottom - dividerSize;
                    } else {
                        top = child.getBottom() + params.bottomMargin;
                        bottom = top + dividerSize;
                    }
                } else {
                    // In a horizontal list the paddings shorten the line vertically, and it sits
                    // left of the child's left margin or right of its right margin.
                    top = paddingStart;
                    bottom = parent.getHeight() - paddingEnd;
                    if (includeEdges) {
                        right = child.getLeft() - params.leftMargin;
                        left = right - dividerSize;
                    } else {
                        left = child.getRight() + params.rightMargin;
                        right = left + dividerSize;
                    }
                }
                c.drawRect(left, top, right, bottom, dividerPaint);
                // The start strip covers from the parent's edge up to paddingStart across the
                // divider's thickness; for example, x 0 to 45 beside a vertical divider starting
                // at 45.
                if (edgePaint != null && paddingStart != 0) {
                    c.drawRect(isVertical ? 0 : left, isVertical ? top : 0, isVertical ? paddingStart : right, isVertical ? bottom : paddingStart, edgePaint);
                }
                // The end strip covers from the divider's end to the parent's width or height,
                // over the paddingEnd area.
                if (edgePaint != null && paddingEnd != 0) {
                    c.drawRect(isVertical ? right : left, isVertical ? top : bottom, isVertical ? parent.getWidth() : right, isVertical ? bottom : parent.getHeight(), edgePaint);
                }
            }
        }
    }

    /**
     * Takes pixels directly with no dp conversion; offsets and drawing change on the next layout
     * and draw pass.
     */
    public LinearDividerDecoration setDividerSize(int dividerSize) {
        this.dividerSize = dividerSize;
        return this;
    }

    /**
     * orientation is LinearLayoutManager's value, where 0 means HORIZONTAL, so branches comparing
     * with this class's VERTICAL (0) serve horizontal lists and reserve left or right space; when
     * no case matches, outRect is left unchanged.
     */
    public final void computeOffsets(int orientation, Rect outRect, int pos, int count) {
        if (includeEdges) {
            if (orientation == VERTICAL) {
                // In before-item mode each item after the first gets dividerSize on its leading
                // side; for example, 3 items give 0, d, d, or d, d, d with flags 1.
                if (pos > 0 || (pos == 0 && flags == 1)){
                    outRect.set(dividerSize, 0, 0, 0);
                }
            } else {
                if (pos > 0 || (pos == 0 && flags == 1)) {
                    outRect.set(0, dividerSize, 0, 0);
                }
            }
        } else {
            if (orientation == VERTICAL) {
                // In after-item mode each item but the last gets dividerSize on its trailing side;
                // for example, 3 items give d, d, 0, or d, d, d with flags 1.
                if (pos != count - 1 || (pos == count - 1 && flags == 1)) {
                    outRect.set(0, 0, dividerSize, 0);
                }
            } else {
                if (pos != count - 1 || (pos == count - 1 && flags == 1)) {
                    outRect.set(0, 0, 0, dividerSize);
                }
            }
        }
    }


    public static class Builder {
        public Context context;
        @ColorRes
        public int colorRes = R.color.divider_line;
        /**
         * Read as pixels unless useDp is set, so by default the line is one pixel thick.
         */
        public int dividerSize = 1;
        public boolean includeEdges;
        public boolean useDp;
        public ItemFilter filter;

        public int paddingStart;
        public int paddingEnd;
        public int flags;

        public Builder(Context context) {
            this.context = context;
        }

        public int getColorRes() {
            return colorRes;
        }

        public Context getContext() {
            return context;
        }

        public int getDividerSize() {
            return dividerSize;
        }

        public int getPaddingStart() {
            return paddingStart;
        }

        public int getPaddingEnd() {
            return paddingEnd;
        }

        public Builder setIncludeEdges(boolean includeEdges) {
            this.includeEdges = includeEdges;
            return this;
        }

        public boolean isUseDp() {
            return useDp;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder setColorRes(@ColorRes int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder setDividerSize(int dividerSize) {
            this.dividerSize = dividerSize;
            return this;
        }

        public Builder setFilter(ItemFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder setPaddingStart(int paddingStart) {
            this.paddingStart = paddingStart;
            return this;
        }

        public Builder setPaddingEnd(int paddingEnd) {
            this.paddingEnd = paddingEnd;
            return this;
        }

        public Builder setUseDp(boolean useDp) {
            this.useDp = useDp;
            return this;
        }

        public LinearDividerDecoration build() {
            return new LinearDividerDecoration(this);
        }

        /**
         * Overwrites paddingStart with 15 (dp) and the color on this builder, discarding any
         * earlier setPaddingStart or setColorRes values.
         */
        public LinearDividerDecoration buildWithDefaults() {
            setPaddingStart(15)
                    .setColorRes(R.color.divider_line);
            return new LinearDividerDecoration(this);
        }
    }

}
