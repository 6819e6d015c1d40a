/*
 * Reserves and draws a divider drawable below items of a vertical RecyclerView list.
 * getItemOffsets adds the drawable's intrinsic height under each item, or under all but the last
 * adapter item when includeLast is false. onDraw paints the drawable into that space for each
 * attached child and fills the left inset with a solid paint. Insets and paint color are mutable
 * and apply on the next layout or draw pass.
 */
package app.decoration2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;
    public Context context;
    public boolean includeLast = true;
    public int leftInset = 0;
    public int rightInset = 0;
    public Paint paint;

    public int extraOffset = 0;

    public int getLeftInset() {
        return leftInset;
    }

    public int getRightInset() {
        return rightInset;
    }

    public void setLeftInset(int leftInset) {
        this.leftInset = leftInset;
    }

    public void setRightInset(int rightInset) {
        this.rightInset = rightInset;
    }

    public DividerDecoration(Context context, boolean includeLast) {
        this(context, R.drawable.divider_normal, includeLast);
    }

    public DividerDecoration(Context context, int resId, boolean includeLast) {
        divider = context.getResources().getDrawable(resId);
        this.context = context;
        this.includeLast = includeLast;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getResources().getColor(R.color.divider_line_normal));
    }

    public DividerDecoration(Context context, Drawable divider, boolean includeLast) {
        this(context, R.drawable.divider_normal, includeLast);
        // The given divider replaces the default one for size and drawing; this field also keeps
        // it.
        this.divider = divider;
        customDivider = divider;
    }

    public Drawable customDivider;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This is the position from the latest layout, compared with the adapter count to detect
        // the final item; an adapter must be attached, since getAdapter() is dereferenced.
        int curPos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int itemCount = parent.getAdapter().getItemCount();
        if (includeLast) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            if (curPos != itemCount - 1) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        // Without the last offset, the child at the highest attached index gets no divider drawn.
        if (!includeLast) {
            childCount --;
        }

        for (int i = 0; i < childCount; i++){
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            // The divider starts below the child's bottom margin and spans the drawable's
            // intrinsic height, the same space reserved in getItemOffsets.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            int scrollBarWidth = parent.getVerticalScrollbarWidth();
            // For example, a width of 1080 with no padding and insets of 32 and 0 places the
            // drawable from x 32 to 1080.
            divider.setBounds(left + leftInset, top, right + rightInset, bottom);
            divider.draw(c);
            // Fills the strip from the scrollbar width to leftInset beyond it, beside the
            // drawable's shifted start; with leftInset 0 the strip has zero width.
            c.drawRect(left + scrollBarWidth, top, left + scrollBarWidth + leftInset, bottom, paint);
        }
    }

    /**
     * Affects only the inset strip painted in onDraw, from the next draw on.
     */
    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    public void setExtraOffset(int extraOffset) {
        this.extraOffset = extraOffset;
    }
}
