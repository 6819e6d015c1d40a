/*
 * Comments addressed by list position: callers read a comment at a position and add, remove or
 * re-like comments and add or remove replies, passing comment and reply ids alongside positions.
 */
package cn.org.dalrifen.solterex.course.detail;

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;
import cn.org.dalrifen.solterex.engine.bean.ReplyComment;

import org.jetbrains.annotations.NotNull;

public interface CommentCallback {
    @NotNull
    CommentNewBean getComment(int position);

    void addComment(@NotNull CommentNewBean commentNewBean);

    void removeComment(int position, long commentId);

    void updateCommentLike(int position, long commentId, boolean liked);

    void removeReply(long commentId, long replyId);

    void addReply(@NotNull ReplyComment replyComment, int position, long commentId);
}
