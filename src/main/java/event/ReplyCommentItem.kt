/*
 * Immutable holder for a reply comment together with its index, sequence number and timestamp.
 */
package event

import cn.org.dalrifen.solterex.engine.bean.ReplyComment

class ReplyCommentItem(
    val index: Int,
    val sequence: Long,
    val bean: ReplyComment,
    val timestamp: Long
)
