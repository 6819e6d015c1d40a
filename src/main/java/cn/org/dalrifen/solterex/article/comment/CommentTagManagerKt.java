/*
 * Holds the public prefix "#" that starts a comment tag, plus a private single-space separator.
 */
package cn.org.dalrifen.solterex.article.comment;

import org.jetbrains.annotations.NotNull;

public final class CommentTagManagerKt {
    @NotNull
    public static final String COMMENT_TAG_START = "#";
    @NotNull
    private static final String COMMENT_TAG_SEPARATOR = " ";

}
