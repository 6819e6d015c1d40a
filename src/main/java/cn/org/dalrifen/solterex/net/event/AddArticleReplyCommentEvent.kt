/*
 * Holds a reply comment with its parent comment id, its article id and an Int id.
 */
package cn.org.dalrifen.solterex.net.event

import cn.org.dalrifen.solterex.engine.bean.ReplyComment

class AddArticleReplyCommentEvent(val id: Int, val commentId: Long, val bean: ReplyComment, val articleId: Long) {
}
