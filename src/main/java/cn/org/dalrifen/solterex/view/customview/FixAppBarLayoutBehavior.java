/*
 * AppBarLayout behavior that ends a non-touch nested scroll, such as a fling, once the app bar
 * reaches a limit. Both nested scroll callbacks run the stock behavior first, then pass a vertical
 * delta to updateNestedScroll. onNestedScroll passes the unconsumed amount and onNestedPreScroll
 * the full dy.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        updateNestedScroll(dyUnconsumed,child,target,type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        updateNestedScroll(dy,child,target,type);
    }

    public final void updateNestedScroll(int dyPix,AppBarLayout child, View target, int type) {
        if (type == 1) { //TYPE_NON_TOUCH
            // An offset of 0 means fully expanded and -getTotalScrollRange() fully collapsed. A
            // negative delta at the first limit, or a positive one at the second, stops the fling.
            final int curTop = getTopAndBottomOffset();
            if (dyPix < 0 && curTop == 0) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);//上滑时处理
            } else if (dyPix > 0 && curTop == -child.getTotalScrollRange()) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
