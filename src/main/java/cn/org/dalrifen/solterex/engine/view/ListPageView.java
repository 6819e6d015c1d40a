/*
 * Contract a presenter uses to drive a paged list: start and finish refresh or load-more, redraw
 * the data, and turn pull-to-load-more on or off.
 */
package cn.org.dalrifen.solterex.engine.view;

/**
 * A channel's paged list page, filled by its presenter.
 */
public interface ListPageView extends IBaseView {
    void startRefresh();

    /**
     * Whether the page should reload when it becomes visible again.
     */
    boolean needRefresh();

    void setRefreshCompleted();

    void setLoadMoreCompleted();

    void notifyDataSetChanged();

    void setPullLoadMoreEnable(boolean enable);
}
