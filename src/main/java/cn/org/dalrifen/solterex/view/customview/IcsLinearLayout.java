/*
 * A LinearLayout that draws a divider drawable between its children in either orientation,
 * configured from the divider, showDividers and dividerPadding values of a style. During measuring
 * it makes room for each divider by writing the divider's size into the child's leading margin.
 * onDraw then paints the divider inside that margin. hasDividerBeforeChild decides placement for
 * both passes, so measuring and drawing agree.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * LinearLayout辅助类
 * 实现子View之间分隔线显示
 */
class IcsLinearLayout extends LinearLayout {
    /**
     * Order matters: the constructor reads index 0 as the drawable, 1 as the show mode and 2 as
     * the padding.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.divider,
            android.R.attr.showDividers,
            android.R.attr.dividerPadding
    };

    // Constants for divider visibility mode.
    private static final int DIVIDER_NONE = 0;
    private static final int DIVIDER_BEGINNING = 1;
    /**
     * Tested as a bit mask against showDividers.
     */
    private static final int DIVIDER_MIDDLE = 2;

    // Divider objects
    private Drawable divider;
    /**
     * Intrinsic size of the drawable, 0 when there is none; width serves horizontal layouts and
     * height vertical ones.
     */
    private int dividerWidth;
    private int dividerHeight;

    private int showDividers;
    /**
     * Inset applied at both ends of each divider along the layout's cross axis.
     */
    private int dividerPadding;

    public IcsLinearLayout(Context context, int theme) {
        super(context);
        // Reads the values from the given style resource with no AttributeSet, so only that style
        // supplies them; missing ones default to null, 0 and 0.
        TypedArray a = context.obtainStyledAttributes(null, ATTRS, theme, 0);
        setDividerDrawable(a.getDrawable(0));
        dividerPadding = a.getDimensionPixelSize(2, 0);
        showDividers = a.getInteger(1, 0);
        a.recycle();
    }

    @Override
    public void setDividerDrawable(Drawable d) {
        // Setting the same drawable again skips the relayout.
        if (d == divider) {
            return;
        }
        divider = d;
        if (d != null) {
            dividerWidth = d.getIntrinsicWidth();
            dividerHeight = d.getIntrinsicHeight();
        } else {
            dividerWidth = 0;
            dividerHeight = 0;
        }
        // With no divider the view skips onDraw entirely.
        setWillNotDraw(d == null);
        requestLayout();
    }

    @Override
    protected void measureChildWithMargins(View child,
                                           int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        final int index = indexOfChild(child);
        final int orientation = getOrientation();
        final LinearLayout.LayoutParams params = (LayoutParams) child.getLayoutParams();
        // Overwrites the child's leading margin with the divider size, replacing any margin it had
        // on that side; e.g. a 2 px divider in a vertical layout sets topMargin to 2, so the child
        // is laid out 2 px lower.
        if (hasDividerBeforeChild(index)) {
            if (orientation == VERTICAL) {
                params.topMargin = dividerHeight;
            } else {
                params.leftMargin = dividerWidth;
            }
        }

        final int count = getChildCount();
        if (index == count - 1) {
            if (hasDividerBeforeChild(count) && orientation == VERTICAL) {
                params.bottomMargin = dividerHeight;
            } else if (hasDividerBeforeChild(count) && orientation != VERTICAL) {
                params.rightMargin = dividerWidth;
            }
        }

        super.measureChildWithMargins(
                child, parentWidthMeasureSpec, widthUsed,
                parentHeightMeasureSpec, heightUsed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (divider != null) {
            if (getOrientation() == LinearLayout.VERTICAL) {
                drawDividersVertical(canvas);
            } else {
                drawDividersHorizontal(canvas);
            }
        }
        super.onDraw(canvas);
    }

    private void drawDividersVertical(Canvas canvas) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                if (hasDividerBeforeChild(i)) {
                    final LayoutParams lp =
                            (LayoutParams) child.getLayoutParams();
                    // The divider sits in the margin reserved during measuring: a child with top
                    // 120 and topMargin 2 gets a divider spanning 118 to 120.
                    final int top = child.getTop() - lp.topMargin;
                    drawHorizontalDivider(canvas, top);
                }
            }
        }

        if (hasDividerBeforeChild(count)) {
            final View child = getChildAt(count - 1);
            int bottom = 0;
            if (child == null) {
                bottom = getHeight() - getPaddingBottom() - dividerHeight;
            } else {
                bottom = child.getBottom();
            }
            drawHorizontalDivider(canvas, bottom);
        }
    }

    private void drawDividersHorizontal(Canvas canvas) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                if (hasDividerBeforeChild(i)) {
                    final LayoutParams lp =
                            (LayoutParams) child.getLayoutParams();
                    final int left = child.getLeft() - lp.leftMargin;
                    drawVerticalDivider(canvas, left);
                }
            }
        }

        if (hasDividerBeforeChild(count)) {
            final View child = getChildAt(count - 1);
            int right = 0;
            if (child == null) {
                right = getWidth() - getPaddingRight() - dividerWidth;
            } else {
                right = child.getRight();
            }
            drawVerticalDivider(canvas, right);
        }
    }

    private void drawHorizontalDivider(Canvas canvas, int top) {
        // Spans the width inside the padding, inset by dividerPadding at each end.
        divider.setBounds(getPaddingLeft() + dividerPadding, top,
                getWidth() - getPaddingRight() - dividerPadding, top + dividerHeight);
        divider.draw(canvas);
    }

    private void drawVerticalDivider(Canvas canvas, int left) {
        divider.setBounds(left, getPaddingTop() + dividerPadding,
                left + dividerWidth, getHeight() - getPaddingBottom() - dividerPadding);
        divider.draw(canvas);
    }

    private boolean hasDividerBeforeChild(int childIndex) {
        // Returns false at both ends, so dividers only ever go before children 1 to count - 1.
        if (childIndex == 0 || childIndex == getChildCount()) {
            // No divider before the first child or after the last one.
            return false;
        }
        // With the middle bit set, a child gets a divider only if some earlier child is not GONE;
        // e.g. for children GONE, visible, visible, index 2 gets one but index 1 does not.
        if ((showDividers & DIVIDER_MIDDLE) != 0) {
            boolean hasVisibleViewBefore = false;
            for (int i = childIndex - 1; i >= 0; i--) {
                if (getChildAt(i).getVisibility() != GONE) {
                    hasVisibleViewBefore = true;
                    break;
                }
            }
            return hasVisibleViewBefore;
        }
        // Any mode without the middle bit yields no dividers.
        return false;
    }

}
