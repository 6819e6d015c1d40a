/*
 * Listens on the default EventBus for CommentEvent and hands matching ones to a
 * CommentEventListener. The constructor registers at once, so each instance must be paired with
 * unregister. onEvent filters by position, commentId and sourceIndex, then picks a handler by
 * eventType, and each handler branches on kind.
 */
package cn.org.dalrifen.solterex.article.comment

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentEventSubscriber(
    private val ownIndex: Int,
    private val position: Int,
    private val commentId: Long,
    private val callback: CommentEventListener
) {

    interface CommentEventListener {
        fun onReplyAdded(replyId: Long, reply: ReplyComment)
        fun onReplyUpdated(missingId: Long, reply: ReplyComment)
        fun onCommentAdded(bean: CommentNewBean)
        fun onPraiseChanged(missingId: Long, isPraise: Boolean)
        fun onCommentDeleted(replyId: Long)
        fun onReplyUpdatedWithSequence(missingId: Long, replyStart: Long)
        fun onReplyFlagChanged(missingId: Long, replyStart: Long, count: Int)
    }

    /**
     * Registering in init means events can arrive as soon as construction ends.
     */
    init {
        EventBus.getDefault().register(this)
    }

    fun onCommentEvent(event: CommentEvent) {
        if (event.kind == CommentEvent.KIND_BASIC) { // for comment event
            event.bean?.also(callback::onCommentAdded)
        } else if (event.kind == CommentEvent.KIND_COUNT) { // for comment count event
            callback.onCommentDeleted(event.replyId)
        } else if (event.kind == CommentEvent.KIND_FLAG) { // for praise event
            callback.onPraiseChanged(event.replyId, event.flag)
        }
    }

    fun onReplyAddEvent(event: CommentEvent) {
        if (event.kind == CommentEvent.KIND_BASIC) { // for reply add event
            event.reply?.also { callback.onReplyUpdated(event.replyId, it) }
        } else if (event.kind == CommentEvent.KIND_COUNT) { // for reply count event
            // sequence and count are taken from the KIND_COUNT payload; a KIND_FLAG event of this
            // type matches no branch and is ignored.
            callback.onReplyFlagChanged(event.replyId, event.sequence, event.count)
        }
    }

    fun onReplyUpdateEvent(event: CommentEvent) {
        if (event.kind == CommentEvent.KIND_BASIC) { // for reply event
            event.reply?.also { callback.onReplyAdded(event.replyId, it) }
        } else if (event.kind == CommentEvent.KIND_COUNT) { // for reply count event
            callback.onReplyUpdatedWithSequence(event.replyId, event.sequence)
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the listener can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CommentEvent) {
        // Events posted under this same sourceIndex are dropped, as are those for another list
        // position.
        if (position != event.position || event.sourceIndex == ownIndex) return
        if (commentId != event.commentId) return
        // An unknown eventType matches no branch and is ignored.
        when (event.eventType) {
            CommentEvent.TYPE_COMMENT -> onCommentEvent(event)
            CommentEvent.TYPE_REPLY_UPDATE -> onReplyUpdateEvent(event)
            CommentEvent.TYPE_REPLY_ADD -> onReplyAddEvent(event)
        }
    }

    /**
     * Must be called when the owner goes away, since init registered this object with the global
     * bus.
     */
    fun unregister() {
        EventBus.getDefault().unregister(this)
    }
}
