/*
 * Data class that names the article, the parent comment and the reply to delete by Long ids.
 */
package cn.org.dalrifen.solterex.net.event

data class DeleteReplayCommentEvent(val articleId: Long, val commentId: Long, val deleteReplyCommentId: Long) {

}
