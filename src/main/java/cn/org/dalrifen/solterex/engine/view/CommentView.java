/*
 * View contract a presenter drives for a post's detail page: the paged-list callbacks plus like,
 * comment-count and close notices.
 */
package cn.org.dalrifen.solterex.engine.view;

import cn.org.dalrifen.solterex.engine.listener.MvpListView;

/**
 * A post's detail page with its paged comments.
 */
public interface CommentView extends MvpListView {
    /**
     * The post was liked.
     */
    void supportTrendSuccess();

    /**
     * The comment count changed to num.
     */
    void updateNum(int num);

    void finishView();
}
