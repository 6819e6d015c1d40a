/*
 * Immutable pair of a comment id and a type, with value equality over both fields and a combined
 * hash using 31 as the multiplier. The copy helpers build a changed instance instead of mutating
 * this one.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *     desc   : 删除自己评论
 */

public final class DelCommentBody implements RequestBodyMarker {


    private final long commentId;
    private final int type;

    /**
     * component1 and component2 return the fields in constructor order, so positional unpacking
     * gives commentId first and then type.
     */
    public final long component1() {
        return this.commentId;
    }

    public final int component2() {
        return this.type;
    }

    public final long getCommentId() {
        return this.commentId;
    }

    public final int getType() {
        return this.type;
    }

    @NotNull
    public final DelCommentBody copy(long commentId, int type) {
        return new DelCommentBody(commentId, type);
    }

    /**
     * Bit 1 of mask keeps body's commentId and bit 2 keeps body's type, and the passed values fill
     * the rest. Example: mask 2 with commentId 9 on a body of type 3 yields commentId 9 and type
     * 3.
     */
    public static DelCommentBody copy$default(DelCommentBody body, long commentId, int type, int mask, Object marker) {
        if ((mask & 1) != 0) {
            commentId = body.commentId;
        }

        if ((mask & 2) != 0) {
            type = body.type;
        }

        return body.copy(commentId, type);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DelCommentBody)) {
            return false;
        }
        DelCommentBody delCommentBody = (DelCommentBody) o;

        if (this.commentId != delCommentBody.commentId) {
            return false;
        }
        return this.type == delCommentBody.type;
    }

    @Override
    public int hashCode() {

        // Example: commentId 5 and type 2 give 5, then 5 * 31 + 2 = 157.
        int result;

        result = Long.hashCode(this.commentId);
        result = result * 31 + Integer.hashCode(this.type);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "DelCommentBody(commentId=" + this.commentId + ", type=" + this.type + ")";
    }

    public DelCommentBody(long commentId, int type) {
        this.commentId = commentId;
        this.type = type;
    }
}
