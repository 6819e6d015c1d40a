/*
 * Request body that refers to a comment by ID with a type code, both fixed at construction and
 * marked with RequestBodyMarker.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

public final class CommentRefBody implements RequestBodyMarker {

    private final long commentId;

    /**
     * 类型 9：评论
     */
    private final int type;

    public CommentRefBody(long commentId, int type) {
        this.commentId = commentId;
        this.type = type;
    }

    public final long getCommentId() {
        return this.commentId;
    }

    public final int getType() {
        return this.type;
    }

}
