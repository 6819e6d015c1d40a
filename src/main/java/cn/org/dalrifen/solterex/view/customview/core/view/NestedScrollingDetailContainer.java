/*
 * ViewGroup that stacks its visible children top to bottom and scrolls itself with scrollTo; its
 * range is the total child height minus its own height. Drags and flings go through scrollChain,
 * which splits each delta between the first NestedScrollingWebView (through scrollInside), the
 * container itself and the last RecyclerView, in an order that depends on direction.
 * onInterceptTouchEvent takes over vertical drags past the touch slop. onTouchEvent turns moves
 * into scrollChain calls and turns an up into an OverScroller fling that computeScroll replays.
 * switchToComment and scrollToTop jump directly and keep showingComment and the listener in step.
 */
package cn.org.dalrifen.solterex.view.customview.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.article.detail.ScrollProgressListener;

/**
 * 详情页容器：子 View 从上到下排开（文章 WebView 在最上面，评论 RecyclerView 在下面），
 * 整个容器像一页那样竖直滚动。一次滑动依次交给：文章网页自身的滚动、容器的滚动、评论列表的滚动，
 * 所以读完文章会接着滑到评论，往回滑时先把评论列表滑回顶部再回到文章。
 * switchToComment 在文章和评论之间跳转；scrollListener 收到容器的 scrollY。
 */
public class NestedScrollingDetailContainer extends ViewGroup {

    public interface SwitchArticleOrCommentListener {
        /** 评论区在列表中的位置，跳到评论时列表滚到这里；小于 0 表示不滚动列表。 */
        int getCommentPosition();

        /** 切换到评论（true）或文章（false）之后调用。 */
        void onSwitch(boolean showComment);
    }

    /**
     * Used only to simulate flings; its positions are replayed as deltas through scrollChain
     * rather than applied to scrollY directly.
     */
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    /**
     * Y of the last processed move, so each move scrolls by the difference since the previous one.
     */
    private float lastY;
    /**
     * The down position is used only to decide whether a move has become a vertical drag.
     */
    private float downX;
    private float downY;
    /**
     * Set once a move passes the slop; moves before that scroll nothing, and only a drag may fling
     * on up.
     */
    private boolean dragging;
    /**
     * Scroller position at the previous computeScroll, which turns the absolute fling position
     * into per-frame deltas.
     */
    private int lastFlingY;

    /**
     * Sum of the measured heights of the visible children, set in onMeasure and used for the
     * scroll range.
     */
    private int totalChildHeight;
    /**
     * Container scrollY saved on the first jump to the comments and restored when switching back.
     */
    private int articleScrollY;
    private boolean showingComment;
    private SwitchArticleOrCommentListener switchListener;
    private ScrollProgressListener scrollListener;

    public NestedScrollingDetailContainer(Context context) {
        this(context, null);
    }

    public NestedScrollingDetailContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollingDetailContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setSwitchArticleOrCommentListener(SwitchArticleOrCommentListener listener) {
        this.switchListener = listener;
    }

    public ScrollProgressListener getScrollListener() {
        return scrollListener;
    }

    public void setScrollListener(ScrollProgressListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
            // No child is taller than the container: the WebView and the list scroll inside.
            int childHeightSpec;
            // MATCH_PARENT children get exactly the container height; when the height is 0, as
            // with an UNSPECIFIED spec of size 0, children measure freely.
            if (lp.height == LayoutParams.MATCH_PARENT || height == 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(height, height == 0 ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
            } else if (lp.height == LayoutParams.WRAP_CONTENT) {
                // WRAP_CONTENT children may size themselves up to the container height.
                childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            } else {
                // Fixed heights are capped at the container height; e.g. 3000 px in a 1920 px
                // container becomes 1920.
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.min(lp.height, height), MeasureSpec.EXACTLY);
            }
            child.measure(childWidthSpec, childHeightSpec);
            total += child.getMeasuredHeight();
        }
        totalChildHeight = total;
        // The measured height follows the spec: under an exact height the container keeps that
        // height, and the children beyond it are reached by scrolling.
        setMeasuredDimension(width, resolveSize(total + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft();
            // Children are laid out at full height one after another, so they run past the
            // container's bottom and scrollY brings them into view.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        // Children may have shrunk; keep the container inside its range.
        if (getScrollY() > getMaxScrollY()) {
            scrollTo(0, getMaxScrollY());
        }
    }

    private int getMaxScrollY() {
        // E.g. children of 1920 and 1500 px with no padding in a 1920 px container give a range of
        // 1500; content shorter than the container gives 0.
        return Math.max(0, totalChildHeight + getPaddingTop() + getPaddingBottom() - getHeight());
    }

    /**
     * Takes the first matching child from the top.
     */
    private NestedScrollingWebView findWebView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof NestedScrollingWebView) {
                return (NestedScrollingWebView) getChildAt(i);
            }
        }
        return null;
    }

    private RecyclerView findRecyclerView() {
        // Searches from the bottom, so the lowest RecyclerView is the one the chain scrolls.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Scrolls the chain page, container, list by dy (positive: content moves up) and returns
     * the part consumed.
     */
    private int scrollChain(int dy) {
        // left is the part of dy not yet consumed, and each stage subtracts what it took.
        int left = dy;
        NestedScrollingWebView webView = findWebView();
        RecyclerView list = findRecyclerView();
        if (left > 0) {
            // Moving up, the page scrolls inside itself only while the container has not scrolled
            // past the WebView's top; whatever it leaves moves the container, and the rest goes to
            // the list.
            if (webView != null && getScrollY() <= webView.getTop()) {
                left -= webView.scrollInside(left);
            }
            left -= scrollSelf(left);
            // Whatever is still left is handed to the list and counted as fully consumed.
            if (left > 0 && list != null && list.canScrollVertically(1)) {
                list.scrollBy(0, left);
                left = 0;
            }
        } else if (left < 0) {
            // Moving down reverses the order: the list scrolls back first, but only once the
            // container has reached the list (or its maximum, if the list starts lower) and the
            // list is not at its top; the amount it took is measured from the change in its scroll
            // offset.
            if (list != null && getScrollY() >= Math.min(getMaxScrollY(), list.getTop()) && list.canScrollVertically(-1)) {
                int before = list.computeVerticalScrollOffset();
                list.scrollBy(0, left);
                left -= list.computeVerticalScrollOffset() - before;
            }
            // Then the container scrolls, and last the page scrolls back inside itself, with the
            // value scrollInside returns subtracted as consumed.
            left -= scrollSelf(left);
            if (left < 0 && webView != null) {
                left -= webView.scrollInside(left);
            }
        }
        // E.g. dy 100 with the page taking 30 and the container 70 returns 100; a result of 0
        // means nothing moved, which ends a fling.
        return dy - left;
    }

    private int scrollSelf(int dy) {
        // Clamps the target to [0, max]; e.g. scrollY 1450, dy 100 and max 1500 scroll to 1500 and
        // report 50 consumed.
        int target = Math.max(0, Math.min(getMaxScrollY(), getScrollY() + dy));
        int consumed = target - getScrollY();
        if (consumed != 0) {
            scrollTo(0, target);
        }
        return consumed;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Reports only the container's own scrollY; scrolling inside the page or the list does
            // not reach this callback.
            scrollListener.onProgress(t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = ev.getY();
                dragging = false;
                if (!scroller.isFinished()) {
                    // A touch during a fling stops it, so the finger catches the content.
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = Math.abs(ev.getY() - downY);
                float dx = Math.abs(ev.getX() - downX);
                // Only a mostly vertical move past the slop is taken from the children; horizontal
                // or small moves stay with them.
                if (dy > touchSlop && dy > dx) {
                    dragging = true;
                    // lastY restarts here so that the first scroll in onTouchEvent does not jump
                    // by the slop.
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event is tracked so the velocity at up reflects the whole drag.
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                // Returning true on down lets the container receive the rest of a gesture that no
                // child took.
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Positive when the finger moves up, which matches scrollChain's sign.
                int dy = (int) (lastY - ev.getY());
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollChain(dy);
                    // lastY advances only while dragging, so moves below the slop add up until the
                    // drag starts.
                    lastY = ev.getY();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                // Negated so that an upward fling gives a positive velocity, meaning content
                // moving up.
                int velocity = (int) -velocityTracker.getYVelocity();
                // Only a real drag faster than the minimum flings; computeCurrentVelocity has
                // already capped the speed at maxFlingVelocity.
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    fling(velocity);
                }
                // The tracker is recycled after the velocity is read, and a new one is obtained on
                // the next event.
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return true;
        }
    }

    private void endDrag() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void fling(int velocityY) {
        lastFlingY = 0;
        // The scroller starts at 0 with unbounded limits; the real bounds come from scrollChain,
        // which stops the fling when a frame consumes nothing.
        scroller.fling(0, 0, 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int dy = y - lastFlingY;
            lastFlingY = y;
            // Each frame replays the scroller's movement since the previous frame through the
            // chain; a frame that consumes nothing means every stage is at its end, so the fling
            // is aborted.
            if (dy != 0 && scrollChain(dy) == 0) {
                scroller.abortAnimation();
                return;
            }
            postInvalidateOnAnimation();
        }
    }

    /**
     * 回到文章顶部：评论列表、容器和网页都滚回起点。
     */
    public void scrollToTop() {
        // Stops a running fling so it cannot scroll away again after the jump.
        scroller.abortAnimation();
        RecyclerView list = findRecyclerView();
        if (list != null) {
            list.scrollToPosition(0);
        }
        scrollTo(0, 0);
        NestedScrollingWebView webView = findWebView();
        if (webView != null) {
            webView.scrollTo(webView.getScrollX(), 0);
        }
        // The listener hears onSwitch(false) only if the comments were showing.
        if (showingComment) {
            showingComment = false;
            if (switchListener != null) {
                switchListener.onSwitch(false);
            }
        }
    }

    /**
     * showComment 为 true 时跳到评论区（记下文章的位置），为 false 时回到跳转前的文章位置。
     */
    public void switchToComment(boolean showComment) {
        scroller.abortAnimation();
        RecyclerView list = findRecyclerView();
        if (showComment) {
            if (!showingComment) {
                // Only the first jump records the article position, so jumping again while the
                // comments show keeps the original place.
                articleScrollY = getScrollY();
            }
            // Brings the list's top to the container's top, or as far as the range allows.
            int target = list != null ? Math.min(getMaxScrollY(), list.getTop()) : getMaxScrollY();
            scrollTo(0, target);
            int position = switchListener != null ? switchListener.getCommentPosition() : -1;
            // A negative position leaves the list where it is.
            if (list != null && position >= 0) {
                RecyclerView.LayoutManager lm = list.getLayoutManager();
                // With a LinearLayoutManager the item is put at the list's top edge, whereas
                // scrollToPosition only makes it visible.
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
                } else {
                    list.scrollToPosition(position);
                }
            }
        } else {
            if (list != null) {
                list.scrollToPosition(0);
            }
            // Capped at the current range in case the content has shrunk since the position was
            // saved.
            scrollTo(0, Math.min(articleScrollY, getMaxScrollY()));
        }
        // The flag and onSwitch are updated even when the state is unchanged, so a repeated call
        // notifies again.
        showingComment = showComment;
        if (switchListener != null) {
            switchListener.onSwitch(showComment);
        }
    }

    public boolean isShowingComment() {
        return showingComment;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the width and wrap their height.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
