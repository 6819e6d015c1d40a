/*
 * A ViewPager whose paging can be switched off: while locked is true, both touch interception and
 * touch handling return false, so the pager neither takes gestures from its children nor swipes.
 * When unlocked, events pass to ViewPager, and an IllegalArgumentException thrown during
 * interception is treated as not intercepting.
 */
package cn.org.dalrifen.solterex.view.customview.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {
    public boolean locked = false;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLocked() {
        return locked;
    }

    public void toggleLocked() {
        locked = !locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!locked) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                // swallow pointer errors thrown by the pager during multi-touch
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuit means super.onTouchEvent is never called while locked.
        return !locked && super.onTouchEvent(ev);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
