/*
 * A ViewPager that handles a move only once it reads as horizontal, then stops the parent from
 * intercepting. Down events always pass through. Until a drag is accepted, moves are not passed to
 * the pager. Up or cancel clears the drag state.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HorizontalScrollViewPager extends ViewPager {

    private float downX , downY , currentX , currentY;
    private boolean dragging = false;
    public HorizontalScrollViewPager(Context context) {
        super(context);
    }

    public HorizontalScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            downX = ev.getRawX();
            downY = ev.getRawY();
            return super.dispatchTouchEvent(ev);
        } else if(ev.getAction() == MotionEvent.ACTION_MOVE){
            currentX = ev.getRawX();
            currentY = ev.getRawY();
            if(dragging){
                getParent().requestDisallowInterceptTouchEvent(true);
                return super.dispatchTouchEvent(ev);
            }
            // A drag starts only when vertical travel from the down point stays under 5 px while
            // horizontal travel exceeds 5 px, e.g. 8 px across and 2 px down.
            if(Math.abs(currentY-downY) < 5 && Math.abs(currentX-downX) > 5){
                dragging = true;
            } else {
                return false;
            }
        } else if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL){
            dragging = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }
}
