/*
 * Single-method contract that supplies a comment count, which may be null.
 */
package cn.org.dalrifen.solterex.ugc.video.detail;

import org.jetbrains.annotations.Nullable;

public interface CommentCountProvider {
    @Nullable
    Integer getCommentCount();
}
