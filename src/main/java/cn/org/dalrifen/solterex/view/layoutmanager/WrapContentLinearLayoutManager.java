/*
 * Uses the same guard as GlobalSearchRecycleViewManager under its own tag: an
 * IndexOutOfBoundsException from LinearLayoutManager's layout pass is caught and logged, and the
 * constructors only forward their arguments.
 */
package cn.org.dalrifen.solterex.view.layoutmanager;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager for lists whose data can change between a notify and the next layout: the
 * "Inconsistency detected" IndexOutOfBoundsException of such a layout pass is logged instead of
 * crashing the screen; the next layout pass shows the current data.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "WrapContentLLM";

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Nothing is retried here; the list catches up only when RecyclerView requests another
        // layout.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // No other exception type is caught.
            Log.e(TAG, "onLayoutChildren", e);
        }
    }
}
