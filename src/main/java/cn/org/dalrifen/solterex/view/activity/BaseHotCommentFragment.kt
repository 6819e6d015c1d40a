/*
 * Shows a paged list of comments for one target, taken from the fragment arguments, and keeps that
 * list in step with comment activity here and in other screens. Row actions arrive through
 * itemListener, and the input controller reports through its dialog callback. Both edit the shared
 * items list, notify the adapter for just the affected row and post a CommentEvent tagged with
 * this fragment's hashCode. The CommentEventSubscriber built with that same hash applies events
 * coming back by looking rows up by comment id. Arguments must be set before onCreate, which reads
 * them, and both helpers are created in onViewCreated before loadData runs.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.adapter2.BaseListAdapter
import app.comment.item.CommentItemHolder
import app.device.ApiResponse2
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.CommentDialogController
import cn.org.dalrifen.solterex.article.comment.CommentEvent
import cn.org.dalrifen.solterex.article.comment.CommentEventSubscriber
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import cn.org.dalrifen.solterex.network.kt.PagedData
import cn.org.dalrifen.solterex.utils.ListUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.fragment.BaseListFragment2

abstract class BaseHotCommentFragment<K : PagedData<CommentNewBean>> : BaseListFragment2<CommentNewBean, K>(), IHotComment.IFragment {
    /**
     * Holds the list's translationY while the reply panel pads the list, so onRefresh can put it
     * back.
     */
    private var savedTranslationY = 0f
    lateinit var arg: HotCommentDetailArgs
    private lateinit var commentInputHelper: CommentDialogController
    private lateinit var commentSyncHelper: CommentEventSubscriber
    private var hostCallback: IHotComment.IActivity? = null
    /**
     * Runs the delayed scroll in onReplyRemoved; its pending callbacks are dropped in
     * onDestroyView.
     */
    private val handler = Handler()

    /**
     * Row actions passed to every CommentItemHolder; each one changes the row by position and then
     * broadcasts the change by comment id.
     */
    private val itemListener= object: CommentItemHolder.CommentActions {
        override fun onPraised(position: Int, commentId: Long) {
            // Removes the row and posts a count only if the position was valid; the count is the
            // removed comment's num, or 0 when that is null.
            val (success, comment) = removeItem(position)
            if (success) {
                CommentEvent.postCommentCount(this@BaseHotCommentFragment.hashCode(), arg.type, arg.typeId, commentId, comment?.num ?: 0)
            }
        }

        override fun getComment(position: Int): CommentNewBean {
            return items[position]
        }

        override fun onPraiseChanged(position: Int, commentId: Long, isPraise: Boolean) {
            updateLikeState(position, isPraise)
            CommentEvent.postFlagChanged(this@BaseHotCommentFragment.hashCode(), arg.type, arg.typeId, commentId, isPraise)
        }
    }

    /**
     * Default false; the value is read when each view holder is created and handed to its
     * CommentItemHolder.
     */
    open fun allowsReply():Boolean {
        return false
    }

    /**
     * Linear scan returning the first match, or -1 when the id is absent; -1 then fails the index
     * checks in getCommentAt and removeItem.
     */
    private fun indexOfCommentId(commentId: Long): Int {
        for (i in items.indices) {
            if (items[i].commentId == commentId) {
                return i
            }
        }

        return -1
    }

    /**
     * Returns null for any invalid index, including -1 from indexOfCommentId.
     */
    private fun getCommentAt(position: Int): CommentNewBean? {
        return if (!ListUtils.isValidIndex(items, position)) null else items[position]
    }

    /**
     * The row is redrawn only when addReply reports success; an invalid position reaches addReply
     * as a null comment.
     */
    private fun applyReplyAt(reply: ReplyComment, parentPosition: Int): Boolean {
        val success = CommentDialogController.addReply(reply, getCommentAt(parentPosition))
        if (success) {
            srlbinding.recyclerView.adapter?.notifyItemChanged(parentPosition)
        }
        return success
    }
    /**
     * Inserting at index 0 and notifying insertion at 0 keeps the adapter in step without a full
     * reload.
     */
    fun addTopComment(item:CommentNewBean) {
        items.add(0, item)
        srlbinding.recyclerView.adapter?.notifyItemInserted(0)
    }
    /**
     * An invalid index, such as -1 for an unknown id, returns (false, null) and leaves the list
     * and adapter untouched.
     */
    fun removeItem(position: Int): Pair<Boolean, CommentNewBean?> {
        if (!ListUtils.isValidIndex(items, position)) {
            return Pair(false, null)
        }
        val removed = items.removeAt(position)
        srlbinding.recyclerView.adapter?.notifyItemRemoved(position)
        return Pair(true, removed)
    }

    /**
     * Redraws the row only when setPraise reports that it changed the entity.
     */
    fun updateLikeState(position: Int, flag: Boolean) {
        val entity = getCommentAt(position)
        if (CommentDialogController.setPraise(flag, entity)) {
            srlbinding.recyclerView.adapter?.notifyItemChanged(position)
        }
    }

    /**
     * A marked empty state tells the host to show its comment hint; onLoadSuccess turns the hint
     * off again.
     */
    override fun getEmptyStateType(marked: Boolean): Int {
        if (marked) {
            hostCallback?.setCommentHint(true)
        }
        return super.getEmptyStateType(marked)
    }

    override fun createAdapter(): BaseListAdapter<CommentNewBean> {
        // The adapter works on the same items list that the add, remove and update methods change,
        // so each of them only has to notify.
        return object : BaseListAdapter<CommentNewBean>(items, R.layout.m10) {
            override fun convert(ho: BaseViewHolder, viewType: Int, position: Int) {
                val comment = items[position]
                val typeId = arg.type
                val articleId = arg.typeId
                val commentType = comment.getTypeId(typeId)
                // When getTypeId gives null, the argument's typeId is used instead, so only the
                // type check below can make localHasReply false.
                val resolvedArticleId = commentType ?: articleId
                // True only when the comment resolves to the fragment's type and to its typeId.
                // For example, with type 3 and typeId 42, a comment resolving to type 3 with a
                // null id gives true.
                comment.localHasReply = comment.resolveCommentType(typeId) == typeId && articleId == resolvedArticleId
                // The tag is always set in onCreateViewHolder below, so the cast holds for holders
                // this adapter creates.
                val holder = ho.tag
                val commentHolder = holder as CommentItemHolder
                commentHolder.bind(comment)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                val holder = super.onCreateViewHolder(parent, viewType)
                // Each holder shares the fragment's input controller and itemListener, so row
                // actions reach the methods above.
                holder.tag =
                        CommentItemHolder(this@BaseHotCommentFragment, holder, commentInputHelper, 2, arg.authorUid, itemListener, allowsReply())
                
                return holder

            }

        }
    }

    override fun onLoadSuccess(data: ApiResponse2<K>, isRefresh: Boolean) {
        super.onLoadSuccess(data, isRefresh)
        hostCallback?.setCommentHint(false)
    }
    override fun showCommentDialogFragment() {
        // Tells the dialog whether the signed-in user is the author named in the arguments.
        commentInputHelper.openDialog(UserSessionHelper.isCurrentUser(arg.authorUid))
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host callback is kept only if the activity implements IHotComment.IActivity;
        // otherwise every hostCallback call is skipped.
        if (context is IHotComment.IActivity) {
            hostCallback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without stored arguments, a default HotCommentDetailArgs is used, so arg is always set
        // after onCreate.
        arg = arguments?.getParcelable<HotCommentDetailArgs>(EXTRA_ARGS_KEY) ?: HotCommentDetailArgs(0, false, 0, 0L, 0L, 0L, "")
    }

    override fun onDestroyView() {
        commentSyncHelper.unregister()
        // Drops a pending scroll so that it cannot touch the list after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        hostCallback = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val typeId = arg.type
        val articleId = arg.typeId
        val needAuth = arg.authComment
        val dialogCallback = object : CommentDialogController.CommentDialogCallback {
            override fun onReplyRemoved(replyContainerHeightInPx: Int, index: Int) {
                // Pad the list above the input panel, then scroll to the target item
                savedTranslationY = srlbinding.recyclerView.translationY
                srlbinding.recyclerView.translationY = 0f
                srlbinding.recyclerView.clipToPadding = false
                // The bottom padding is the reply container height minus the f22 dimension; for
                // example, 600 px minus 48 px gives 552 px.
                val extraBottom = replyContainerHeightInPx - this@BaseHotCommentFragment.resources.getDimensionPixelSize(R.dimen.f22)
                srlbinding.recyclerView.setPadding(0, 0, 0, extraBottom)
                // The scroll runs 100 ms later rather than at once, after the padding change has
                // been posted to the view.
                handler.postDelayed( {
                    val layout = srlbinding.recyclerView.layoutManager
                    layout?.scrollToPosition(index)
                },100)
            }

            override fun onCommentSent(success: Boolean, type: Int, @StringRes msg: Int) {
                // Only type 0 shows a toast; the success flag is not used here.
                if (type == 0) {
                    val ctx = this@BaseHotCommentFragment.context
                    ToastUtils.showIconToast(ctx, ctx?.getString(msg), true)
                }
            }

            override fun onCommentAdded(entity: CommentNewBean) {
                addTopComment(entity)
                // The new comment is shown at the top first, then broadcast with this fragment's
                // hash as sender.
                CommentEvent.postComment(this@BaseHotCommentFragment.hashCode(), arg.type, arg.typeId, entity)
            }

            override fun onReplyAdded(reply: ReplyComment, parentPosition: Int) {
                // The reply is broadcast only when it was applied to a row.
                if (applyReplyAt(reply, parentPosition)) {
                    CommentEvent.postReplyUpdated(this@BaseHotCommentFragment.hashCode(), arg.type, arg.typeId, items[parentPosition].commentId, reply)
                }
            }

            // Undoes onReplyRemoved: restores the saved translation, clears it and removes the
            // extra padding.
            override fun onRefresh() {
                srlbinding.recyclerView.translationY = this@BaseHotCommentFragment.savedTranslationY
                this@BaseHotCommentFragment.savedTranslationY = 0f
                srlbinding.recyclerView.clipToPadding = true
                srlbinding.recyclerView.setPadding(0, 0, 0, 0)
            }

            override fun setSendEnabled(enabled: Boolean) {
                hostCallback?.setIsLoading(enabled)
            }
        }
        commentInputHelper = CommentDialogController(context, childFragmentManager, typeId, articleId, needAuth, dialogCallback)
        // The controller's replyCount is taken from the argument's price field.
        commentInputHelper.replyCount = arg.price
        // Built with the same hash, type and typeId used when posting. The first three callbacks
        // are empty, so those events change nothing here.
        commentSyncHelper = CommentEventSubscriber(hashCode(), arg.type, arg.typeId, object : CommentEventSubscriber.CommentEventListener {
            override fun onCommentAdded(item: CommentNewBean) {
            }

            override fun onReplyUpdated(commentId: Long, reply: ReplyComment) {
            }

            override fun onReplyFlagChanged(commentId: Long, replyId: Long, count: Int) {

            }

            override fun onReplyAdded(commentId: Long, reply: ReplyComment) {
                // An unknown comment id gives -1, so no reply is added and no row is redrawn.
                applyReplyAt(reply, indexOfCommentId(commentId))
            }

            override fun onReplyUpdatedWithSequence(commentId: Long, replyId: Long) {
                val position = indexOfCommentId(commentId)
                val targetComment = getCommentAt(position)
                // The row is redrawn only when a comment was found at that position to drop the
                // reply from.
                if (CommentDialogController.removeReply(replyId, targetComment)) {
                    srlbinding.recyclerView.adapter?.notifyItemChanged(position)
                }
            }

            override fun onCommentDeleted(commentId: Long) {
                // An unknown id gives -1, which removeItem rejects without changing the list.
                removeItem(indexOfCommentId(commentId))
            }

            override fun onPraiseChanged(commentId: Long, isPraise: Boolean) {
                updateLikeState(indexOfCommentId(commentId), isPraise)
            }
        })
        // Loading starts only after both helpers exist, because new view holders take
        // commentInputHelper.
        loadData()
    }
    companion object {
        /**
         * Bundle key shared by setArgs and onCreate; call setArgs before the fragment is added,
         * since onCreate reads the arguments.
         */
        const val EXTRA_ARGS_KEY = "extraArgs"

        fun setArgs(arg: HotCommentDetailArgs, f: Fragment) {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_ARGS_KEY, arg)
            f.arguments = bundle
        }
    }
}
