/*
 * WebView for embedding in a scrolling parent: move events are refused and any scroll the WebView
 * attempts is pinned to the origin, while down and up still go through normal WebView handling so
 * taps work.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView shown inside a scroll view: it does not scroll itself and hands touches back to its
 * parent, so the parent scrolls the page; taps still reach the links.
 */
public class NoTouchEventWebView extends WebView {

    public NoTouchEventWebView(Context context) {
        super(context);
    }

    public NoTouchEventWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchEventWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves belong to the enclosing scroll view.
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Passing 0 and 0 keeps the content at its top-left corner, so the parent's scrolling is
        // the only way to reach the rest of the page.
        super.onOverScrolled(0, 0, clampedX, clampedY);
    }
}
