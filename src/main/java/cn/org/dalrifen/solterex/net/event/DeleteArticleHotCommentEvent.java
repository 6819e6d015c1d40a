/*
 * Immutable pair that identifies a comment by its article id and comment id; both are set once and
 * only read afterwards.
 */
package cn.org.dalrifen.solterex.net.event;

/**
 * 说明：文章-删除热门评论
 */
public final class DeleteArticleHotCommentEvent {
    private final long articleId;
    private final long commentId;

    public DeleteArticleHotCommentEvent(long articleId, long commentId) {
        this.articleId = articleId;
        this.commentId = commentId;
    }

    public final long getArticleId() {
        return this.articleId;
    }

    public final long getCommentId() {
        return this.commentId;
    }
}
