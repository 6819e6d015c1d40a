/*
 * RecyclerView with its own linear layout manager and one internal scroll listener that asks a
 * LoadMoreListener for more data when the user scrolls down near the end. The internal listener
 * forwards every scroll state change and scroll to the optional userScrollListener, and passes
 * scroll events to the load-more listener as well. startLoadMore sets loadingMore, which blocks
 * further triggers until the owner calls finishLoadMore once its data arrives.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration2.DividerDecoration;
import cn.org.dalrifen.solterex.view.layoutmanager.WrapContentLinearLayoutManager;

public class LoadMoreRecyclerView extends RecyclerView {
    /**
     * Created in initView; the scroll listener asks it for the last visible position.
     */
    public WrapContentLinearLayoutManager layoutManager;
    public boolean loadMoreEnabled = true;//设置是否支持上拉加载更多
    public boolean autoLoadEnabled = false;
    /**
     * Guard flag, true from startLoadMore until finishLoadMore, so a burst of scrolls near the end
     * triggers at most one load.
     */
    public boolean loadingMore = false;

    public DividerDecoration decor;
    public LoadMoreListener mLoadMoreListner;
    public OnScrollListener internalScrollListener;
    /**
     * Receives the same state changes and scroll events, forwarded after the internal handling has
     * run.
     */
    public OnScrollListener userScrollListener;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called from every constructor. getAdapter() is read on each scroll, so an adapter must be
     * set before the list can scroll.
     */
    public final void initView(Context context) {
        internalScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (userScrollListener!=null){
                    userScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The listener is optional and is only called when it has been set.
                if (mLoadMoreListner != null) {
                    mLoadMoreListner.onScrolled(recyclerView,dx,dy);
                }
                // 接近列表末尾且向下滚动时加载更多
                int lastItemPos = layoutManager.findLastVisibleItemPosition();
                int totalCount = getAdapter().getItemCount();
                if (loadMoreEnabled) {
                    // The threshold is the second-to-last item: with 20 items, a last visible
                    // position of 18 or 19 qualifies, and only a downward scroll (dy > 0) starts
                    // the load.
                    if (lastItemPos >= totalCount - 2 && !loadingMore) {
                        if (dy > 0) {
                            startLoadMore();
                        }
                    }
                }
                if (userScrollListener!=null){
                    userScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        };
        this.addOnScrollListener(internalScrollListener);
        layoutManager = new WrapContentLinearLayoutManager(context);
        this.setLayoutManager(layoutManager);
        decor = new DividerDecoration(context, true);
    }

    /**
     * Sets the flag even when no listener is set, which leaves scroll-triggered loads blocked
     * until finishLoadMore is called.
     */
    public void startLoadMore() {
        loadingMore = true;
        if (mLoadMoreListner != null) {
            mLoadMoreListner.onLoadMore();
        }
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    public void setmLoadMoreListner(LoadMoreListener mLoadMoreListner) {
        this.mLoadMoreListner = mLoadMoreListner;
    }

    /**
     * onScrolled receives every scroll before the load check; onLoadMore is called once per
     * startLoadMore.
     */
    public interface LoadMoreListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
        void onLoadMore();
    }
}
