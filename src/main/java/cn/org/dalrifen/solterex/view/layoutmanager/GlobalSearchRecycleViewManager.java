package cn.org.dalrifen.solterex.view.layoutmanager;

import android.content.Context;

/**
 * Linear layout manager of the lists nested in search and detail pages (horizontal tip rows,
 * comment lists); like WrapContentLinearLayoutManager it survives a layout pass that meets
 * changed data.
 */
public class GlobalSearchRecycleViewManager extends WrapContentLinearLayoutManager {

    public GlobalSearchRecycleViewManager(Context context) {
        super(context);
    }

    public GlobalSearchRecycleViewManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
