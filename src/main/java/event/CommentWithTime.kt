/*
 * Pairs a comment bean with a timestamp in one immutable holder.
 */
package event

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean

class CommentWithTime(val bean: CommentNewBean, val timestamp: Long)
