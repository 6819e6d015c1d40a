/*
 * Builds CommentEvent objects and posts them on the default EventBus so other screens showing the
 * same comment can update. eventType says what changed (comment, reply update, reply add) and kind
 * says which payload fields are set: KIND_BASIC carries bean or reply, KIND_COUNT carries count
 * and sequence, KIND_FLAG carries flag. Each poster fills only its kind's fields; the rest keep
 * their defaults.
 */
package cn.org.dalrifen.solterex.article.comment

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import org.greenrobot.eventbus.EventBus

class CommentEvent {
    companion object CommentEventPoster {
        const val TYPE_COMMENT = 1

        const val TYPE_REPLY_UPDATE = 2

        const val TYPE_REPLY_ADD = 3

        const val KIND_BASIC = 1

        const val KIND_COUNT = 2

        const val KIND_FLAG = 3

        fun postComment(sourceIndex: Int, listPosition: Int, commentId: Long, bean: CommentNewBean) {
            // A full comment event has no reply, so replyId is -1.
            CommentEvent(sourceIndex, TYPE_COMMENT, listPosition, commentId, -1, KIND_BASIC).apply {
                this.bean = bean
            }.also { EventBus.getDefault().post(it) }
        }

        fun postReplyAdded(sourceIndex: Int, listPosition: Int, commentId: Long, replyId: Long, replyBean: ReplyComment) {
            CommentEvent(sourceIndex, TYPE_REPLY_ADD, listPosition, commentId, replyId, KIND_BASIC).apply {
                reply = replyBean
            }.also { EventBus.getDefault().post(it) }
        }

        fun postReplyUpdated(sourceIndex: Int, listPosition: Int, commentId: Long, replyId: Long, replyBean: ReplyComment) {
            CommentEvent(sourceIndex, TYPE_REPLY_UPDATE, listPosition, commentId, replyId, KIND_BASIC).apply {
                reply = replyBean
            }.also { EventBus.getDefault().post(it) }
        }

        fun postCommentCount(sourceIndex: Int, listPosition: Int, commentId: Long, index: Long, count: Int) {
            // Count events store index in the replyId field.
            CommentEvent(sourceIndex, TYPE_COMMENT, listPosition, commentId, index, KIND_COUNT).apply {
                this.count = count
            }.also { EventBus.getDefault().post(it) }
        }

        fun postReplyAddedWithCount(sourceIndex: Int, listPosition: Int, commentId: Long, index: Long, replyId: Long, count: Int) {
            // Here replyId goes into sequence, while index takes the replyId field.
            CommentEvent(sourceIndex, TYPE_REPLY_ADD, listPosition, commentId, index, KIND_COUNT).apply {
                this.sequence = replyId
                this.count = count
            }.also { EventBus.getDefault().post(it) }
        }

        fun postReplyUpdatedWithSequence(sourceIndex: Int, listPosition: Int, commentId: Long, index: Long, replyId: Long) {
            CommentEvent(sourceIndex, TYPE_REPLY_UPDATE, listPosition, commentId, index, KIND_COUNT).apply {
                this.sequence = replyId
            }.also { EventBus.getDefault().post(it) }
        }

        fun postFlagChanged(sourceIndex: Int, listPosition: Int, commentId: Long, index: Long, isPraise: Boolean) {
            // A praise change is a TYPE_COMMENT event with KIND_FLAG, the isPraise value carried
            // in flag.
            CommentEvent(sourceIndex, TYPE_COMMENT, listPosition, commentId, index, KIND_FLAG).apply {
                this.flag = isPraise
            }.also { EventBus.getDefault().post(it) }
        }
    }

    /**
     * sourceIndex identifies the poster, so a subscriber with the same index can skip its own
     * events.
     */
    val sourceIndex: Int
    val position: Int
    val commentId: Long
    val replyId: Long
    var bean: CommentNewBean? = null
    var reply: ReplyComment? = null
    var flag = false
    val eventType: Int
    val kind: Int
    /**
     * count stays 0 and sequence stays -1 unless a KIND_COUNT poster sets them;
     * postReplyUpdatedWithSequence sets only sequence.
     */
    var count = 0
    var sequence: Long = -1

    /**
     * kind and eventType are fixed at construction; payload fields are assigned afterwards inside
     * apply.
     */
    constructor(sourceIndex: Int, eventType: Int, position: Int, commentId: Long, replyId: Long, kind: Int) {
        this.sourceIndex = sourceIndex
        this.eventType = eventType
        this.position = position
        this.commentId = commentId
        this.replyId = replyId
        this.kind = kind
    }
}
