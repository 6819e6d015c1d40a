/*
 * A ConstraintLayout that inflates a SmartRefreshLayout wrapping a RecyclerView, gives the list a
 * vertical LinearLayoutManager and a divider, and passes pull-to-refresh and load-more events
 * through LoadMoreHelper to an optional RefreshLoadMoreListener. After construction, callers set
 * the adapter and listener. When data arrives they close the spinner with stopRefresh,
 * stopLoadMore or finishRefreshOrLoadMore, and they report whether more pages exist with
 * finishRefresh or setHasMore. setCanDrag attaches an ItemTouchHelper that forwards drags and
 * swipes to adapters implementing ItemTouchHelperAdapter.
 */
package cn.org.dalrifen.solterex.view.customview.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration2.DividerDecoration;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.LoadMoreHelper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

@Deprecated
public class PullToRefreshRecyclerView extends ConstraintLayout {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public DividerDecoration itemDecoration;
    public LoadMoreHelper refreshDelegate;
    /**
     * Null until setRefreshLoadMoreListener is called; while it is null, onRefresh and onLoadMore
     * do nothing.
     */
    public RefreshLoadMoreListener refreshLoadMoreListener;

    public PullToRefreshRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_pull_to_refresh_recyclerview, this, true);
        refreshLayout = findViewById(R.id.refresh_layout);
        // The list is looked up inside refreshLayout rather than on this view.
        recyclerView = refreshLayout.findViewById(R.id.recyclerView);
        // The helper gets both views and a listener that calls back into this view's onRefresh and
        // onLoadMore, which then reach refreshLoadMoreListener.
        refreshDelegate = new LoadMoreHelper(refreshLayout, recyclerView, new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void onRefresh() {
                PullToRefreshRecyclerView.this.onRefresh();
            }

            @Override
            public void onLoadMore() {
                PullToRefreshRecyclerView.this.onLoadMore();
            }
        }, 5);
        // Default manager; setLayoutManager replaces it and also updates this field, so
        // getLayoutManager stays in step with the list.
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Kept in a field so removeItemDecoration can remove this exact divider later.
        itemDecoration = new DividerDecoration(context, true);
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Always passes true as hasMore; the listener's default methods send the call to the
     * no-argument form when only that one is implemented.
     */
    public final void onLoadMore() {
        if (refreshLoadMoreListener != null) {
            refreshLoadMoreListener.onLoadMore(true);
        }
    }

    public final void onRefresh() {
        if (refreshLoadMoreListener != null) {
            refreshLoadMoreListener.onRefresh();
        }
    }

    public boolean isLoading() {
        return refreshLayout.getState() == RefreshState.Loading;
    }

    public boolean isRefreshing() {
        return refreshLayout.getState() == RefreshState.Refreshing;
    }

    /**
     * Ends whichever spinner is running; when the layout is in neither state, nothing happens.
     */
    public void finishRefreshOrLoadMore() {
        if (isRefreshing()) {
            stopRefresh();
        } else if (isLoading()) {
            stopLoadMore();
        }
    }

    /**
     * Does not stop the refresh spinner. It enables or disables load-more and tells LoadMoreHelper
     * whether loading is over; for example, hasMore false turns load-more off and calls
     * finishLoading(true).
     */
    public void finishRefresh(boolean hasMore) {
        refreshLayout.setEnableLoadMore(hasMore);
        setHasMore(hasMore);
    }

    public void stopRefresh() {
        refreshLayout.finishRefresh();
    }

    public void stopLoadMore() {
        refreshLayout.finishLoadMore();
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Calls the listener directly without showing the spinner, unlike refresh().
     */
    public void requestRefresh() {
        onRefresh();
    }

    /**
     * Shows the refresh spinner and asks the listener for fresh data, as a pull would.
     */
    public void refresh() {
        refreshLayout.autoRefresh();
    }

    public void setRefreshCompleted() {
        stopRefresh();
    }

    public void setLoadMoreCompleted() {
        stopLoadMore();
    }

    public void setPullLoadMoreEnable(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // A null adapter is ignored, so the previously set adapter stays in place.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public void emptyHook() {
    }

    /**
     * Null until setCanDrag runs; the check there keeps a second helper from being attached.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * Lets the user reorder rows by long-press dragging and remove them by swiping; the moves and
     * swipes go to the adapter when it is an ItemTouchHelperAdapter. Calling it again changes
     * nothing.
     */
    public void setCanDrag() {
        if (itemTouchHelper != null) {
            return;
        }
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder viewHolder) {
                // A grid can move rows sideways too; a list only up and down.
                int dragFlags = rv.getLayoutManager() instanceof GridLayoutManager
                        ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                        : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                // Rows can be swiped off in either horizontal direction.
                int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                RecyclerView.Adapter adapter = rv.getAdapter();
                // Returns false when the adapter does not implement ItemTouchHelperAdapter, so
                // ItemTouchHelper treats the move as not done.
                return adapter instanceof ItemTouchHelperAdapter
                        && ((ItemTouchHelperAdapter) adapter).onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Reads the adapter from the recyclerView field, the same list the helper is
                // attached to.
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter instanceof ItemTouchHelperAdapter) {
                    ((ItemTouchHelperAdapter) adapter).onItemDismiss(viewHolder.getAdapterPosition());
                }
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public void setHasMore(boolean hasMore) {
        // The flag is inverted: LoadMoreHelper is told loading is finished when there are no more
        // pages.
        refreshDelegate.finishLoading(!hasMore);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
    }

    public void setRecyclerViewBackgroundColorRes(@ColorRes int resId) {
        recyclerView.setBackgroundResource(resId);
    }

    public void setRecyclerViewBackgroundColor(int color) {
        recyclerView.setBackgroundColor(color);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void removeItemDecoration() {
        // Removes only the divider created in init; decorations added through addItemDecoration
        // stay on the list.
        recyclerView.removeItemDecoration(itemDecoration);
    }

    public void setRefreshLoadMoreListener(RefreshLoadMoreListener refreshLoadMoreListener) {
        this.refreshLoadMoreListener = refreshLoadMoreListener;
    }

    /**
     * Listeners implement either onLoadMore form; each default hands over to the other, so a
     * listener must implement at least one of them.
     */
    public interface RefreshLoadMoreListener {
        void onRefresh();

        default void onLoadMore(boolean hasMore) {
            onLoadMore();
        }

        default void onLoadMore() {
            onLoadMore(true);
        }
    }
}
