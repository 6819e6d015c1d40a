/*
 * Contract between a pull-to-refresh list screen and its loader: the screen takes an adapter from
 * initAdapter or initMyAdapter, then calls onRefresh for the first page and onLoadMore for each
 * further page.
 */
package cn.org.dalrifen.solterex.engine.presenter;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;

/**
 * Loads a paged list for a pull-to-refresh list screen and gives it the adapter.
 */
public interface ListPresenter<T> extends IBasePresenter {
    BaseListAdapter<T> initAdapter();

    /**
     * The adapter of a list that builds its own (multi-type) adapter; null for a list that shows
     * the single-layout adapter of initAdapter.
     */
    default RecyclerView.Adapter initMyAdapter() {
        return null;
    }

    /**
     * Loads the first page again.
     */
    void onRefresh();

    /**
     * Loads the page after the given position / count.
     */
    void onLoadMore(int start);

    /**
     * Reloads everything, e.g. after the channel changed; by default a refresh.
     */
    default void refreshAll() {
        // A presenter that only pages needs no override, and then refreshAll and onRefresh do the
        // same thing.
        onRefresh();
    }

    /**
     * The height of the list's header area in pixels, for lists that lay out a header; ignored
     * by default.
     */
    default void setHeight(int height) {
    }
}
