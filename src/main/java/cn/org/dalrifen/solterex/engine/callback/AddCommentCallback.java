/*
 * Single-method callback through which a comment list asks its host to open the comment input.
 */
package cn.org.dalrifen.solterex.engine.callback;

/**
 * The host of a comment list: opens the comment input.
 */
public interface AddCommentCallback {
    void onAddComment();
}
