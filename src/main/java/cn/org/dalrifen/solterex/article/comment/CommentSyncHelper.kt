/*
 * Filters comment sync events down to one piece of content and forwards them to a Callback. The
 * helper registers itself on the default EventBus as soon as it is constructed, so the owner must
 * call unregister when done, or the bus keeps holding it and the callback. Each event must match
 * contentType and contentId and come from a different sender hash. It is then routed by event type
 * and operation type to exactly one Callback method.
 */
package cn.org.dalrifen.solterex.article.comment

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 处理评论wrapper同步事件的辅助类
 */
class CommentSyncHelper(
        private val senderHashCode: Int,
        private val contentType: Int,
        private val contentId: Long,
        private val callback: Callback
) {

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * ThreadMode.MAIN delivers on the Android main thread, so Callback implementations may touch
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sync(event: CommentSyncEvent) {
        if (contentType != event.contentType) return
        // An event posted with this owner's own hash is a change already applied locally, so it is
        // ignored.
        if (senderHashCode == event.hashCode) return
        if (contentId != event.contentId) return

        // Event types other than the three constants fall through without any callback.
        when (event.eventType) {
            CommentSyncEvent.EVENT_TYPE_CONTENT -> handleContentEvent(event)
            CommentSyncEvent.EVENT_TYPE_REPLY -> handleReplyEvent(event)
            CommentSyncEvent.EVENT_TYPE_FOLD -> handleFoldEvent(event)
        }
    }

    fun unregister() {
        EventBus.getDefault().unregister(this)
    }

    //文章评论/跟帖相关事件
    private fun handleContentEvent(event: CommentSyncEvent) {
        when (event.operateType) {
            // An add that has no commentBean is dropped silently. Delete and support carry only
            // ids.
            CommentSyncEvent.OPERA_TYPE_ADD -> event.commentBean?.let { callback.addContentComment(it) }
            CommentSyncEvent.OPERA_TYPE_DELETE -> callback.deleteContentComment(event.commentId)
            CommentSyncEvent.OPERA_TYPE_UPDATE_SUPPORT -> callback.syncSupport(event.commentId, event.isSupport)
        }
    }


    //回复评论相关事件
    private fun handleReplyEvent(event: CommentSyncEvent) {
        when (event.operateType) {
            CommentSyncEvent.OPERA_TYPE_ADD -> event.replyBean?.let { callback.addReplyComment(event.commentId, it) }
            // Only the commentId/replyId pair is passed here. replyNum is not read for reply
            // deletes.
            CommentSyncEvent.OPERA_TYPE_DELETE -> callback.deleteReplyComment(event.commentId, event.replyId)
        }
    }

    //文章评论折叠列表相关事件
    private fun handleFoldEvent(event: CommentSyncEvent) {
        when (event.operateType) {
            CommentSyncEvent.OPERA_TYPE_ADD -> event.replyBean?.let { callback.addReplyFoldComment(event.commentId, it) }
            // The only route that passes replyNum to the callback.
            CommentSyncEvent.OPERA_TYPE_DELETE -> callback.deleteFoldComment(event.commentId, event.replyId,event.replyNum)
        }
    }

    /**
     * Each method is called at most once per accepted event, always on the main thread.
     */
    interface Callback {
        //文章评论/跟帖相关事件
        fun addContentComment(commentBean: CommentNewBean)

        fun deleteContentComment(commentId: Long)

        fun syncSupport(commentId: Long, support: Boolean)

        //回复评论相关事件
        fun addReplyComment(commentId: Long, replyBean: ReplyComment)

        fun deleteReplyComment(commentId: Long, replyId: Long)

        //文章评论折叠列表相关事件
        fun addReplyFoldComment(commentId: Long, replyBean: ReplyComment)

        fun deleteFoldComment(commentId: Long, replyId: Long,replyNum:Int)
    }
}
