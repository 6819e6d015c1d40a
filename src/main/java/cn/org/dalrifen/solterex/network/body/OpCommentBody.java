/*
 * Immutable RequestBody2 pairing a comment id with an int operation type. Both are set once by the
 * constructor, and the type is not validated here.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

/**
 * @description: 操作评论
 */
public final class OpCommentBody implements RequestBody2 {

    private final long commentId;
    private final int type;

    public OpCommentBody(long commentId, int type) {
        this.commentId = commentId;
        this.type = type;
    }

    public long getCommentId() {
        return commentId;
    }

    public int getType() {
        return type;
    }
}
