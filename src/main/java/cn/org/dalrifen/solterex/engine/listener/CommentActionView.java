/*
 * Adds the adapter setup and the comment input of a video's comment page to the paged list
 * callbacks.
 */
package cn.org.dalrifen.solterex.engine.listener;

import cn.org.dalrifen.solterex.view.adapter.VideoCommentAdapter;

/**
 * A video's comment list page.
 */
public interface CommentActionView extends MvpListView {
    void setAdapter(VideoCommentAdapter adapter);

    /**
     * Opens the comment input.
     */
    void onAddComment();
}
