/*
 * A ListView that decides when to take touch streams from its children based on drag direction. It
 * records the down position and, on each move, compares horizontal and vertical travel from that
 * point. Mostly horizontal drags are left to the children; everything else goes through ListView's
 * normal interception.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 可以包含头部的listview
 *
 */
public class WithHeadListView extends ListView {
    /**
     * Touch-down coordinates, the reference point for each later move in the same gesture.
     */
    private float downX, downY;

    public WithHeadListView(Context context) {
        super(context);
    }

    public WithHeadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WithHeadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WithHeadListView(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX() ;
                float moveY = ev.getY();
                float disX = moveX -downX;
                float disY = moveY - downY;
                //水平滑动时不拦截
                if(Math.abs(disX)>Math.abs(disY)){
                   if(Math.abs(disY)<=50){
                       return false;
                   }else {
                       // With more than 50px of vertical travel the superclass still sees the
                       // event for its own tracking, but the result is discarded and false is
                       // returned.
                       super.onInterceptTouchEvent(ev);
                       return false;
                   }

                }

                break;
        }

        // Down events and mostly vertical moves fall through to ListView, which may intercept them
        // for scrolling.
        return super.onInterceptTouchEvent(ev);
    }
}
