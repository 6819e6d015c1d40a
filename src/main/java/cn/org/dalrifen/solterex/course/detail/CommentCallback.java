package cn.org.dalrifen.solterex.course.detail;

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;
import cn.org.dalrifen.solterex.engine.bean.ReplyComment;

import org.jetbrains.annotations.NotNull;

/**
 * Comment list callbacks addressed by adapter position, with commentId carried alongside.
 */
public interface CommentCallback {
    @NotNull
    CommentNewBean getCommentAt(int position);

    void onCommentAdded(@NotNull CommentNewBean commentNewBean);

    void onCommentLiked(int position, long commentId);

    void onCommentStateChanged(int position, long commentId, boolean state);

    void onCommentUpdated(long commentId, long replyId);

    void onReplySent(@NotNull ReplyComment replyComment, int position, long commentId);
}
