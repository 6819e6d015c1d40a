/*
 * Activity view for refreshable lists: callers signal refresh and load-more completion, toggle
 * load-more, and request a data refresh.
 */
package cn.org.dalrifen.solterex.engine.view;

public interface IBaseListView extends IBaseActivity {
    /**
     * 下拉刷新完成
     */
    void setRefreshCompleted();

    /**
     * 加载更多完成
     */
    void setLoadMoreCompleted();

    /**
     * 是否允许上拉加载更多
     *
     * @param canPull
     */
    void setPullLoadMoreEnable(boolean canPull);

    void notifyDataSetChanged();
}
