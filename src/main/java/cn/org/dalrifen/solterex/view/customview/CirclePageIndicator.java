/*
 * Draws one dim dot per page and a white dot over the current one, listening to one ViewPager at a
 * time. Scroll and selection callbacks fold the pager position into currentPage and pageOffset,
 * and onDraw places the white dot from them. onMeasure and onDraw use the same spacing, with a gap
 * of two radii between dots.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 一排小圆点，标出 ViewPager 当前页。setViewPager(pager, count) 用于循环页（页数很大）：
 * 当前点为 position % count。snap 为 true 时圆点在翻页完成后才跳，否则随滑动平移。
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int count;
    private int currentPage;
    private float pageOffset;
    private boolean snap;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Dots have a 3dp radius, converted to pixels once here.
        radius = 3 * getResources().getDisplayMetrics().density;
        fillPaint.setColor(Color.WHITE);
        pagePaint.setColor(Color.parseColor("#66FFFFFF"));
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        // This takes the adapter's full page count, so a looping adapter would get one dot per
        // repeated page; a null adapter gives no dots.
        setViewPager(viewPager, viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount());
    }

    public void setViewPager(ViewPager viewPager, int count) {
        // The old pager stops reporting here, so only the newest pager moves the dots.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        this.count = count;
        viewPager.addOnPageChangeListener(this);
        // A count of 0 skips the modulo, which would otherwise divide by zero.
        currentPage = count > 0 ? viewPager.getCurrentItem() % count : 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is dots of diameter 2r with 2r gaps, plus one pixel for rounding: three dots at r
        // = 3px need 18 + 12 + 1 = 31px plus padding.
        int w = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * radius * 2 + 1);
        int h = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        // step is one diameter plus one gap, the distance between dot centres.
        float step = radius * 4;
        float total = count * 2 * radius + (count - 1) * radius * 2;
        // left is the first dot's centre, with the row centred between the paddings: a 31px width
        // with three 3px dots gives centres at 3.5, 15.5 and 27.5.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f + radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, radius, pagePaint);
        }
        float cx = left + currentPage * step;
        // The white dot slides toward the next dot while swiping, except in snap mode and on the
        // last dot, where sliding would take it out of the row instead of wrapping.
        if (!snap && currentPage < count - 1) {
            cx += pageOffset * step;
        }
        canvas.drawCircle(cx, cy, radius, fillPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (count <= 0) {
            return;
        }
        // In snap mode scrolling is ignored, and only onPageSelected moves the dot.
        if (!snap) {
            currentPage = position % count;
            pageOffset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (count <= 0) {
            return;
        }
        currentPage = position % count;
        // A finished selection clears any partial offset left from scrolling.
        pageOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
