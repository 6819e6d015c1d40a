/*
 * Operations a post's detail page calls: build the comment adapter, refresh or page the comments,
 * comment on and like the post, and delete by id.
 */
package cn.org.dalrifen.solterex.engine.presenter;

import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;

/**
 * A post's detail page with comments: comment, like and delete the post.
 */
public interface DetailPresenter {
    BaseListAdapter initAdapter();

    void onRefresh();

    void onLoadMore(int ordinal);

    void addTrendsComment();

    void supportTrendsComment();

    void requestDeleteTrends(long commentId);
}
