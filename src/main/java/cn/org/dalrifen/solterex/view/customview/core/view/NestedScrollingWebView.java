/*
 * Lets an enclosing scroll container split a vertical drag with the page. getMaxScrollY bounds the
 * page offset, and scrollInside applies as much of a delta as fits and returns the amount it used.
 * Every change of offset reaches onScrollChanged, whether it comes from scrollInside or from the
 * WebView's own scrolling, and is forwarded to the listener.
 */
package cn.org.dalrifen.solterex.view.customview.core.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.org.dalrifen.solterex.article.detail.ScrollProgressListener;
import cn.org.dalrifen.solterex.view.customview.DSWebView;

/**
 * The article page WebView that sits inside NestedScrollingDetailContainer: a DSWebView (JS bridge,
 * progress bar) that reports its own vertical scroll to scrollListener and lets the container ask
 * how far it can still scroll.
 */
public class NestedScrollingWebView extends DSWebView {

    private ScrollProgressListener scrollListener;

    public NestedScrollingWebView(Context context) {
        super(context);
    }

    public NestedScrollingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollProgressListener getScrollListener() {
        return scrollListener;
    }

    /**
     * Told the page's scroll offset in px each time it changes; null stops the reports.
     */
    public void setScrollListener(ScrollProgressListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Largest scrollY the page can take: content height minus the view's height, 0 when the whole
     * page fits.
     */
    public int getMaxScrollY() {
        // For example, content 3000 px tall in a 1000 px view gives 2000; content 800 px tall
        // gives 0.
        return Math.max(0, getWebViewContentHeight() - getHeight());
    }

    /**
     * Scrolls the page by dy within [0, getMaxScrollY()] and returns the part of dy consumed.
     */
    public int scrollInside(int dy) {
        // Clamping keeps the page inside its range: at scrollY 1900 with max 2000, dy 300 targets
        // 2000, consumes 100 and leaves 200 for the caller.
        int target = Math.max(0, Math.min(getMaxScrollY(), getScrollY() + dy));
        int consumed = target - getScrollY();
        if (consumed != 0) {
            // scrollTo triggers onScrollChanged, so the listener also hears moves made here.
            scrollTo(getScrollX(), target);
        }
        return consumed;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // t is the new scrollY in px.
            scrollListener.onProgress(t);
        }
    }
}
