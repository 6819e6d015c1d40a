/*
 * Reserves height pixels below each row in getItemOffsets and paints a grey rectangle into that
 * space in onDraw. Both use isLast, so a row that gets no space also gets no line. The line spans
 * the list's width inside its horizontal padding.
 */
package cn.org.dalrifen.solterex.view.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A light grey line of the given height (dp) under every row of a vertical list but the last.
 */
public class MyDividerDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final Paint paint = new Paint();

    public MyDividerDecoration(int heightDp, Context context) {
        // Rounded to the nearest pixel and never below 1: heightDp 0 still gives a 1px line, and
        // 1dp at density 1.5 gives 1.5 + 0.5 = 2px.
        height = Math.max(1, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp,
                context.getResources().getDisplayMetrics()) + 0.5f));
        paint.setColor(Color.parseColor("#E8E8E8"));
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // A missing adapter, or a row without an adapter position, is treated like the last row,
        // so it gets neither space nor line.
        return adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
