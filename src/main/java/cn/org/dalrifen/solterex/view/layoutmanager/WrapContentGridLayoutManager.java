/*
 * Grid layout manager that acts like GridLayoutManager, except that an IndexOutOfBoundsException
 * thrown while laying out children is caught and dropped, which ends that layout pass early
 * without crashing. Any other exception still propagates to the caller.
 */
package cn.org.dalrifen.solterex.view.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class WrapContentGridLayoutManager extends GridLayoutManager {
    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context,spanCount);
    }

    public WrapContentGridLayoutManager(Context  context,int spanCount,int orientation ,boolean reverseLayout)
    {
        super(context, spanCount, orientation, reverseLayout);
    }

    public WrapContentGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context,attrs,defStyleAttr,defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
