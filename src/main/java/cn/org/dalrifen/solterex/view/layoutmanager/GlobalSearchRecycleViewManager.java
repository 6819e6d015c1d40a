/*
 * Lets a linear list survive an IndexOutOfBoundsException thrown inside a layout pass. The
 * exception is logged under the tag GlobalSearchRVM and the pass simply ends. Both constructors
 * only forward to LinearLayoutManager.
 */
package cn.org.dalrifen.solterex.view.layoutmanager;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;

/**
 * Linear layout manager of the lists nested in search and detail pages (horizontal tip rows,
 * comment lists); like WrapContentLinearLayoutManager it survives a layout pass that meets
 * changed data. Its users are support-library RecyclerViews, so it is a support LinearLayoutManager.
 */
public class GlobalSearchRecycleViewManager extends LinearLayoutManager {

    private static final String TAG = "GlobalSearchRVM";

    public GlobalSearchRecycleViewManager(Context context) {
        super(context);
    }

    public GlobalSearchRecycleViewManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from super still
        // propagates to RecyclerView.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Logged at error level, with the stack trace.
            Log.e(TAG, "onLayoutChildren", e);
        }
    }
}
