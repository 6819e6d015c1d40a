/*
 * Immutable request body that names a comment by ID together with an int type. It is marked with
 * RequestBodyMarker and has value equality, hashing, a string form and copy helpers.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentBody2 implements RequestBodyMarker {

    private final long commentId;

    private final int type;

    public CommentBody2(long commentId, int type) {
        this.commentId = commentId;
        this.type = type;
    }

    // Each set bit in mask keeps the matching field of source instead of the argument.
    public static CommentBody2 copyWithDefaults(CommentBody2 source, long commentId, int type, int mask, Object ignored) {
        // Example: mask 2 with commentId 12 and type 0 gives commentId 12 and the source's type.
        // Mask 0 uses both arguments as given.
        return source.copy((mask & 1) != 0 ? source.commentId : commentId, (mask & 2) != 0 ? source.type : type);
    }

    /**
     * component1 returns commentId and component2 returns type, in constructor order.
     */
    public final long component1() {
        return commentId;
    }

    public final int component2() {
        return type;
    }

    @NotNull
    public final CommentBody2 copy(long commentId, int type) {
        return new CommentBody2(commentId, type);
    }

    public final long getCommentId() {
        return this.commentId;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommentBody2)) {
            return false;
        }
        CommentBody2 other = (CommentBody2) o;
        if (commentId != other.commentId) {
            return false;
        }
        return type == other.type;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so for small non-negative IDs it
        // equals the ID. commentId 12 with type 9 gives 12*31+9 = 381.
        return Long.hashCode(commentId) * 31 + Integer.hashCode(type);
    }

    @Override
    @NotNull
    public String toString() {
        return "CommentBody(commentId=" + commentId + ", type=" + type + ")";
    }

}
