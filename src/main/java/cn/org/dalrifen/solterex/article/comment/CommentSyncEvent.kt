/*
 * Carries comment changes between views of the same content over the default EventBus. Each
 * companion sender builds one event from an event type (top-level comment, reply, or fold list)
 * and an operation type (add, delete, support). It fills only the optional field that operation
 * needs, then posts the event. Subscribers such as CommentSyncHelper read the matching field back,
 * and compare the hashCode argument with their own so that they skip their own posts.
 */
package cn.org.dalrifen.solterex.article.comment

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import org.greenrobot.eventbus.EventBus

/**
 * commentId is -1 when a top-level comment is added, because the new comment travels whole in
 * commentBean.
 */
class CommentSyncEvent(val hashCode: Int, val eventType: Int, val contentType: Int, val contentId: Long, val commentId: Long, val operateType: Int) {

    /**
     * Set only by sendAddCommentEvent. It stays null for every other operation.
     */
    var commentBean: CommentNewBean? = null
    /**
     * Set by the reply and fold add senders. The receiver drops an add whose bean is null.
     */
    var replyBean: ReplyComment? = null
    var isSupport: Boolean = false
    /**
     * Set only by the content and fold delete senders. CommentSyncHelper forwards it only for fold
     * deletes.
     */
    var replyNum: Int = 0
    /**
     * Stays -1 unless a reply or fold delete sender names the reply being removed.
     */
    var replyId = -1L

    companion object {
        const val EVENT_TYPE_CONTENT = 1
        const val EVENT_TYPE_REPLY = 2
        const val EVENT_TYPE_FOLD = 3

        const val OPERA_TYPE_ADD = 1
        const val OPERA_TYPE_DELETE = 2
        const val OPERA_TYPE_UPDATE_SUPPORT = 3

        fun sendAddCommentEvent(hashCode: Int, contentType: Int, contentId: Long, commentBean: CommentNewBean) {
            val event = CommentSyncEvent(hashCode, EVENT_TYPE_CONTENT, contentType, contentId, -1L, OPERA_TYPE_ADD)
            event.commentBean = commentBean
            EventBus.getDefault().post(event)
        }

        fun sendAddReplyCommentEvent(hashCode: Int, contentType: Int, contentId: Long, commentId: Long, replyBean: ReplyComment) {
            val event = CommentSyncEvent(hashCode, EVENT_TYPE_REPLY, contentType, contentId, commentId, OPERA_TYPE_ADD)
            event.replyBean = replyBean
            EventBus.getDefault().post(event)
        }

        fun sendDeleteCommentEvent(hashCode: Int, contentType: Int, contentId: Long, commentId: Long, replyNum: Int) {
            val event = CommentSyncEvent(hashCode, EVENT_TYPE_CONTENT, contentType, contentId, commentId, OPERA_TYPE_DELETE)
            event.replyNum = replyNum
            EventBus.getDefault().post(event)
        }

        fun sendSupportEvent(hashCode: Int, contentType: Int, contentId: Long, commentId: Long, support: Boolean) {
            val event = CommentSyncEvent(hashCode, EVENT_TYPE_CONTENT, contentType, contentId, commentId, OPERA_TYPE_UPDATE_SUPPORT)
            event.isSupport = support
            EventBus.getDefault().post(event)
        }

        fun sendAddFoldCommentEvent(hashCode: Int, contentType: Int, contentId: Long, commentId: Long, replyBean: ReplyComment) {
            val event = CommentSyncEvent(hashCode, EVENT_TYPE_FOLD, contentType, contentId, commentId, OPERA_TYPE_ADD)
            event.replyBean = replyBean
            EventBus.getDefault().post(event)

        }

        /**
         * The only sender that fills both replyId and replyNum, since the fold delete callback
         * takes both.
         */
        fun sendDeleteFoldCommentEvent(hashCode: Int, contentType: Int, contentId: Long, commentId: Long,replyId: Long, replyNum: Int) {
            val event = CommentSyncEvent(hashCode, EVENT_TYPE_FOLD, contentType, contentId, commentId, OPERA_TYPE_DELETE)
            event.replyId = replyId
            event.replyNum=replyNum
            EventBus.getDefault().post(event)
        }

        fun sendDeleteReplyCommentEvent(hashCode: Int, contentType: Int, contentId: Long, commentId: Long, replyId: Long) {
            val event = CommentSyncEvent(hashCode, EVENT_TYPE_REPLY, contentType, contentId, commentId,OPERA_TYPE_DELETE)
            event.replyId = replyId
            EventBus.getDefault().post(event)
        }
    }

}
