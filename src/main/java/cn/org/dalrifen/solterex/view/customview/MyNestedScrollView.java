/*
 * NestedScrollView with one addition: scrollToOffset defers scrollTo to the view's message queue.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView of the points and transaction pages; scrollToOffset jumps to a position after
 * the content has been laid out again (e.g. right after the list data changed).
 */
public class MyNestedScrollView extends NestedScrollView {

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void scrollToOffset(final int x, final int y) {
        // Posting lets a layout already requested, e.g. by new list data, run first, so the
        // position is applied to the new content height; x and y are absolute pixel positions, not
        // deltas.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(x, y);
            }
        });
    }
}
