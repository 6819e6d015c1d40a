/*
 * Opens the comment input dialog for a top-level comment or a reply and relays its results to a
 * host Callback. comment() and reply() record the target list position and an analytics entry
 * type. showCommentDialog() then builds a CommentArg seeded with the draft text, image and tags
 * kept from the last dismissal. As the dialog's callback, this class stores the new draft on
 * dismiss, forwards height changes for the recorded position along with success results, and fires
 * the comment analytics event at most once per entry. The companion functions change a
 * CommentNewBean's praise and reply counts in place.
 */
package cn.org.dalrifen.solterex.article.comment

import android.content.Context
import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.ArticleAnalytics
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagData
import cn.org.dalrifen.solterex.engine.bean.ChatImageInfo
import cn.org.dalrifen.solterex.engine.bean.CommentArg
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import cn.org.dalrifen.solterex.user.operation.UserOperateConstants
import cn.org.dalrifen.solterex.utils.PromptUtil
import cn.org.dalrifen.solterex.utils.UserUtils

class CommentInputHelper(
    val context: Context, val fragmentManager: FragmentManager,
    val type: Int, val typeId: Long, var authComment: Boolean,
    private var callback: Callback?
) : CommentInputFragment.Callback {

    companion object {
        @JvmStatic
        fun changeSupportComment(support: Boolean, bean: CommentNewBean?): Boolean {
            // Returns false and changes nothing when the state already matches, so the count moves
            // only on a real toggle; for example, praise 4 with isPraise false and support true
            // gives 5.
            if (bean == null || bean.isPraise == support) {
                return false
            }
            bean.isPraise = support
            if (support) {
                ++bean.praise
            } else {
                --bean.praise
            }
            return true
        }

        @JvmStatic
        fun deleteReplyComment(commentId: Long, bean: CommentNewBean?) : Boolean {
            if (bean == null) {
                return false
            }
            --bean.num
            // A fresh ReplyComment carrying only this commentId is the key for remove(), so
            // whether anything is removed depends on ReplyComment's equality.
            val comment = ReplyComment()
            comment.commentId = commentId
            bean.replyList?.remove(comment)
            bean.myReplyList?.remove(comment)
            return true
        }

        @JvmStatic
        fun addReplyComment(replyComment: ReplyComment, bean: CommentNewBean?): Boolean {
            if (bean == null) {
                return false
            }
            if (bean.myReplyList == null) {
                bean.myReplyList = ArrayList()
            }
            ++bean.num
            // Index 0 puts the newest own reply first.
            bean.myReplyList.add(0, replyComment)
            return true
        }
    }

    interface Callback {
        fun setCommentHint(typed: Boolean)

        fun heightChange(height: Int, position: Int)

        fun resetReply()

        fun addContentCommentSuccess(bean: CommentNewBean)

        fun addReplyCommentSuccess(comment: ReplyComment, position: Int)

        fun commentSuccess(replyState: Boolean, bonus: Int, @StringRes resId: Int)
    }

    var price = 0

    private var text: String? = null
    private var chatImageInfo: ChatImageInfo? = null
    private var tags: List<CommentTagData>? = null
    /**
     * 保存评论入口的上报类型，评论成功后用于文章统计
     * -1 表示无
     *
     */
    private var focusedCommentType: Int = -1

    /**
     * This is the list position of the comment being replied to; -1 means a top-level comment, for
     * which resetReply and height changes are not forwarded.
     */
    private var position = -1

    private fun resetReplyState() {
        if (position == -1) {
            return
        }
        callback?.resetReply()
    }

    private fun showCommentDialog(
        commentId: Long, replyCommentId: Long, niceName: String?,
        author: Boolean, workbookId: Long?, showTags: Boolean,
        replyType: Int?, replyTypeId: Long?) {
        // When authComment is true, input is blocked and the no-auth dialog is shown instead; the
        // flag is refreshed from replyState after each success.
        if (authComment) {
            PromptUtil.showNoAuthDlg(context)
            return
        }
        // Reply overrides of type and id fall back to the helper's own values, and showTag is
        // forced on when the helper's type is 1.
        val fragment = CommentInputFragment.newInstance(CommentArg(replyType?:type,
            replyTypeId?:typeId, commentId,
            replyCommentId, price, workbookId).apply {
            text = this@CommentInputHelper.text
            image = chatImageInfo
            tags = this@CommentInputHelper.tags
            this.niceName = niceName
            isAuthor = author
            showTag = (showTags || type == 1)
        })
        fragment.setCallback(this)
        fragment.showAllowingStateLoss(fragmentManager, "article_comment_dialog")
    }

    override fun commentSuccess(bean: CommentNewBean?, replyComment: ReplyComment?,
                                replyState: Boolean, bonus: Int) {
        if (bean != null) {
            this.callback?.addContentCommentSuccess(bean)
        }
        if (replyComment != null) {
            this.callback?.addReplyCommentSuccess(replyComment, position)
        }
        if (bonus > 0) {
            UserUtils.completeMissionGetYimi(bonus, 13)
        }
        this.authComment = replyState
        if (focusedCommentType > -1) {
            ArticleAnalytics.triggerComment(context, focusedCommentType)
            // 只触发一次
            focusedCommentType = -1
        }
        this.callback?.commentSuccess(replyState, bonus,
            if (replyComment != null) R.string.reply_success else R.string.comment_success)
    }

    override fun dismiss(text: String?, chatImageInfo: ChatImageInfo?,
                         tags: List<CommentTagData>?) {
        this.text = text
        this.chatImageInfo = chatImageInfo
        this.tags = tags
        // The hint flag is true when the draft has text, or has an image with a non-empty
        // compressed path.
        this.callback?.setCommentHint(!TextUtils.isEmpty(text) || chatImageInfo != null
                && !TextUtils.isEmpty(chatImageInfo.compressPath))
        resetReplyState()
    }

    override fun heightChange(height: Int) {
        if (position == -1) {
            return
        }
        callback?.heightChange(height, position)
    }

    fun reply(
        position: Int, commentId: Long, replyCommentId: Long,
        niceName: String?, focusedCommentType: Int, author: Boolean = false,
        workbookId: Long? = null, showTags: Boolean = false,
        replyType: Int? = null, replyTypeId: Long? = null
    ) {
        // When checkOperate() refuses, this returns early and leaves the position and analytics
        // type unchanged.
        if (!UserOperateConstants.checkOperate()) {
            return
        }
        this.position = position
        this.focusedCommentType = focusedCommentType
        showCommentDialog(commentId, replyCommentId, niceName, author,
            workbookId, showTags, replyType, replyTypeId)
    }

    fun comment(author: Boolean = false , showTags: Boolean = false) {
        // Position -1 and analytics type -1 mark a top-level comment with no entry type to report.
        reply(-1, 0, 0, null, -1, author, showTags = showTags)
    }
}
