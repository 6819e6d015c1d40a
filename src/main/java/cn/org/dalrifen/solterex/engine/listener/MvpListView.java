/*
 * Callbacks a list presenter uses after a load: end the refresh or load-more state, redraw the
 * rows, and allow or stop further paging.
 */
package cn.org.dalrifen.solterex.engine.listener;

import cn.org.dalrifen.solterex.engine.view.IBaseView;

/**
 * A screen showing a pulled, paged list that a list presenter fills.
 */
public interface MvpListView extends IBaseView {
    void setRefreshCompleted();

    void setLoadMoreCompleted();

    void notifyDataSetChanged();

    /**
     * Whether pulling up loads another page; false once the last page arrived.
     */
    void setPullLoadMoreEnable(boolean enable);
}
