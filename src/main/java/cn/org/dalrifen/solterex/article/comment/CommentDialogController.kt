/*
 * Opens the comment input dialog for an article or a reply and passes its results to a
 * CommentDialogCallback. openCommentDialog records the target list position and notification id,
 * then showCommentFragment builds a CommentArg carrying the saved draft and shows
 * CommentInputFragment with this object as callback. The fragment reports back through
 * commentSuccess, heightChange and dismiss, and dismiss keeps the draft for the next opening. The
 * companion object edits CommentNewBean counters and reply lists in place.
 */
package cn.org.dalrifen.solterex.article.comment

import android.content.Context
import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagData
import cn.org.dalrifen.solterex.engine.bean.ChatImageInfo
import cn.org.dalrifen.solterex.engine.bean.CommentArg
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import cn.org.dalrifen.solterex.utils.AppDialogUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import app.agreement.LoginChecker
import androidx.core.app.NotificationManagerCompat

class CommentDialogController(
    val context: Context,
    val fragmentManager: FragmentManager,
    val commentType: Int,
    val articleId: Long,
    var sending: Boolean,
    private var listener: CommentDialogCallback?
) : CommentInputFragment.Callback {
    /**
     * Position of the comment being replied to; while it is -1, heightChange and
     * notifyCountChanged do nothing.
     */
    private var pendingIndex = -1
    private var pendingDeleteIndex = -1
    private var content: String? = null
    private var image: ChatImageInfo? = null
    private var tags: List<CommentTagData>? = null
    var replyCount = 0

    /**
     * Either bean or reply may be null; each non-null one is forwarded, and positive points are
     * credited before onCommentSent is called.
     */
    override fun commentSuccess(bean: CommentNewBean?, reply: ReplyComment?, sending: Boolean, points: Int) {
        if (bean != null) listener?.onCommentAdded(bean)
        if (reply != null) listener?.onReplyAdded(reply, pendingIndex)
        if (points > 0) {
            UserSessionHelper.addPoints(points, 13)
        }

        this.sending = sending
        // Resetting the id after the cancel keeps a later success from cancelling the same
        // notification again.
        if(pendingDeleteIndex > -1) {
            NotificationManagerCompat.from(context).cancel(pendingDeleteIndex)
            pendingDeleteIndex = -1
        }
        // The message is comment_reply_sent_later whenever a reply came back, otherwise
        // comment_sent_success.
        listener?.onCommentSent(sending, points, if (reply != null) R.string.comment_reply_sent_later else R.string.comment_sent_success)
    }

    override fun heightChange(position: Int) {
        if (pendingIndex == -1) return
        listener?.onReplyRemoved(position, pendingIndex)
    }

    /**
     * Send is enabled by text or by an image with a compressPath, so null text with a compressed
     * image still enables it.
     */
    override fun dismiss(text: String?, image: ChatImageInfo?, tags: List<CommentTagData>?) {
        content = text
        this.image = image
        this.tags = tags
        listener?.setSendEnabled(!TextUtils.isEmpty(content) || (image != null && !TextUtils.isEmpty(image.compressPath)))

        notifyCountChanged()
    }

    fun openDialog(fromEmpty: Boolean = false, showTag: Boolean = false) {
        // Position and deleteId of -1 mean a top-level comment with no pending reply and no
        // notification to cancel.
        openCommentDialog(-1, 0, 0, null, -1, fromEmpty, null, showTag, null, null)
    }

    fun openCommentDialog(
        position: Int, replyId: Long, commentId: Long, replyNik: String?, deleteId: Int, fromEmpty: Boolean = false,
        mainCommentId: Long? = null, showTag: Boolean = false, type: Int? = null, typeId: Long? = null
    ) {
        if (!LoginChecker.check()) return
        pendingIndex = position
        pendingDeleteIndex = deleteId
        showCommentFragment(replyId, commentId, replyNik, fromEmpty, mainCommentId, showTag, type, typeId)
    }

    fun notifyCountChanged() {
        if (pendingIndex != -1) {
            listener?.onRefresh()
        }
    }

    fun showCommentFragment(replyId: Long, commentId: Long, replyNik: String?, fromEmpty: Boolean = false,
                                    mainCommentId: Long? = null, showTag: Boolean = false, type: Int? = null, typeId: Long? = null) {
        if (!sending) {
            // Null type and typeId fall back to the controller's commentType and articleId.
            val arg = CommentArg(type ?: commentType, typeId ?: articleId, replyId, commentId, replyCount, mainCommentId).apply {
                text = content
                image = this@CommentDialogController.image
                tags = this@CommentDialogController.tags
                niceName = replyNik
                isAuthor = fromEmpty
                // Tags are shown when the caller asks for them or when the argument's type is
                // 1.
                this.showTag = showTag || this.type == 1
            }
            val fragment = CommentInputFragment.newInstance(arg)
            fragment.setCallback(this)
            fragment.showAllowingStateLoss(fragmentManager, "article_comment_dialog")
        } else {
            // While sending is true no input is shown; a limit dialog appears instead.
            AppDialogUtils.showCommentLimitDialog(context)
        }
    }

    companion object CommentBeanUpdater {
        @JvmStatic
        fun addReply(replyComment: ReplyComment, bean: CommentNewBean?): Boolean {
            if (bean == null) return false
            if (bean.myReplyList == null) {
                bean.myReplyList = mutableListOf()
            }
            // A null bean returns false; otherwise num rises and the reply goes to the head of
            // myReplyList, which is created if missing.
            bean.num++
            bean.myReplyList.add(0, replyComment)
            return true
        }

        @JvmStatic
        fun setPraise(praise: Boolean, bean: CommentNewBean?): Boolean {
            // Counts move only on a real change: isPraise false with praise 4 and a call with true
            // gives 5 and returns true; repeating the call returns false.
            if (bean != null && bean.isPraise != praise) {
                bean.isPraise = praise
                if (praise) bean.praise++
                else bean.praise--
                return true
            }
            return false
        }

        @JvmStatic
        fun removeReply(commentId: Long, bean: CommentNewBean?): Boolean {
            if (bean == null) return false
            // num drops even if neither list holds a match; remove finds entries by
            // ReplyComment.equals, using a probe that holds only commentId.
            bean.num--

            val replyComment = ReplyComment().apply { this.commentId = commentId }
            bean.replyList?.remove(replyComment)
            bean.myReplyList?.remove(replyComment)
            return true
        }
    }

    interface CommentDialogCallback {
        fun onReplyRemoved(deleteIndex: Int, position: Int)
        fun onCommentSent(sending: Boolean, points: Int, @StringRes msg: Int)
        fun onCommentAdded(bean: CommentNewBean)
        fun onReplyAdded(reply: ReplyComment, position: Int)
        fun onRefresh()
        fun setSendEnabled(enabled: Boolean)
    }
}
