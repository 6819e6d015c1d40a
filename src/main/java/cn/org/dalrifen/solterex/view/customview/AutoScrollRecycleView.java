/*
 * A horizontal RecyclerView that smoothly nudges its content so a chosen item, and near the edges
 * its neighbours, end up fully shown. scrollToTagPosition jumps to a position and posts
 * alignToVisibleItem, which picks the first or last visible child and passes a start and a target
 * offset to animateScrollX. animateScrollX starts the shared Scroller and seeds lastScrollX.
 * computeScroll then applies each step with scrollBy and redraws until the Scroller finishes. The
 * speed comes from pxPerMillsec, which must be non-zero for the move to be spread over time.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 自动滚动的listview
 */
public class AutoScrollRecycleView extends RecyclerView {

    /**
     * 用来操作滚动的对象
     */
    private Scroller scroller = null;

    /**
     * 最近一次滚动到的x坐标
     */
    private int lastScrollX = 0;

    /**
     * 平滑滚动因子，即每毫秒滚动多少个像素
     */
    private float pxPerMillsec = 0;

    public AutoScrollRecycleView(Context context) {
        super(context);
        initScroller(context);
    }

    public AutoScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    public AutoScrollRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller(context);
    }

    /**
     * 初始化Scroller
     */
    private void initScroller(Context context) {
        // Output equals input, so the speed is constant and a duration derived from pxPerMillsec
        // really moves that many pixels per millisecond.
        scroller = new Scroller(context, new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
    }

    /**
     * 设置Scroller
     */
    public void setScroller(Scroller scroller) {
        if (this.scroller != scroller) {
            this.scroller = scroller;
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller != null && scroller.computeScrollOffset()) {
            // The delta is reversed because the Scroller counts toward a child edge. A run from
            // -30 to 0 gives steps summing to -30, which moves the content 30 px right so a
            // half-hidden head child is fully shown.
            scrollBy(lastScrollX - scroller.getCurrX(), 0);
            lastScrollX = scroller.getCurrX();
            postInvalidate();
        }
    }

    public float getPxPerMillsec() {
        return pxPerMillsec;
    }

    public void setPxPerMillsec(float pxPerMillsec) {
        this.pxPerMillsec = pxPerMillsec;
    }

    /**
     * Scrolls the tag strip so the tag at position is shown, then aligns it once the scroll is laid
     * out (the neighbouring tags are pulled into view as alignToVisibleItem does).
     */
    public void scrollToTagPosition(final int position) {
        scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                alignToVisibleItem(position);
            }
        });
    }

    /**
     * 滚动到可见视图项
     */
    public void alignToVisibleItem(int position) {

        getChildCount();
        // Requires a LinearLayoutManager. Any position other than the first two or last two
        // visible ones leaves the list as it is.
        int firstVisibleItem = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        int lastVisibleItem = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();

        // 当移动到一些特定的position时，需要进行额外的偏移
        if (position == firstVisibleItem + 1 || position == firstVisibleItem) {
            alignFirstItem(position, firstVisibleItem);
        } else if (position == lastVisibleItem - 1 || position == lastVisibleItem) {
            alignLastItem(position, lastVisibleItem);
        }
    }

    /**
     * 对齐第一个可见item
     */
    private void alignFirstItem(int position, int firstVisibleItem) {
        View headView = getChildAt(0);
        int headOffset = 0;
        if (headView != null) {
            // Example: a head child 100 px wide at left -30 gives a run from -30 to 200, moving
            // the content 230 px right so two earlier items come into view.
            if (position == firstVisibleItem) {
                // 当移动到首个可见的item时，再额外向前移动两个item
                headOffset = headView.getWidth() * 2;
            } else if (position == firstVisibleItem + 1) {
                headOffset = 0;
            }
            animateScrollX(headView.getLeft(), headOffset);
        }
    }

    /**
     * 对齐最后一个需要显示的Item
     */
    private void alignLastItem(int position, int lastVisibleItem) {
        int tailOffset = 0;
        int childCount = getChildCount();
        View tailView = getChildAt(childCount - 1);
        if (tailView != null) {
            if (position == lastVisibleItem) {
                // 当移动到列表最后的可见item时，要向后补齐两个item的宽度
                tailOffset = tailView.getWidth() * -1 * 2;
            } else if (position == lastVisibleItem - 1) {
                tailOffset = 0;
            }
            // The start is how far the tail sticks out, e.g. 1030 - 1000 = 30. With a target of
            // -200 the content moves 230 px left.
            animateScrollX(tailView.getRight() - getWidth(), tailOffset);
        }
    }

    /**
     * 平滑移动
     */
    private void animateScrollX(int currentX, int extraOffsetX) {
        int duration = 0;
        if (pxPerMillsec != 0) {
            // Example: 230 px at 0.5 px/ms gives 460 ms. With pxPerMillsec 0 the duration stays 0.
            duration = (int) (Math.abs(extraOffsetX - currentX) / pxPerMillsec);
        }
        // This must equal the start before startScroll, or the first delta in computeScroll would
        // include a stale offset.
        lastScrollX = currentX;
        scroller.startScroll(currentX, 0, extraOffsetX - currentX, 0, duration);
        postInvalidate();
    }
}
