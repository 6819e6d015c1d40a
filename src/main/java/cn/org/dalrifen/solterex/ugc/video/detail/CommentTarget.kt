/*
 * Pairs a comment id with its CommentData and a position that defaults to zero.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

class CommentTarget(
    val commentId: Long,
    val comment: CommentData,
    val position: Long = 0
)
