/*
 * Shows a paged list of comments for one item id taken from the fragment arguments, with a
 * synthetic header row at index 0 and a synthetic footer row added once the server reports the
 * end. createCall builds each page request from the last loaded row, onLoadSuccess adds the header
 * after a refresh and the footer at the end, and the adapter binds only type 0 rows through
 * CommentItemHolder. onCreate must run first: it builds the request body, the
 * CommentDialogController and the row callbacks, and it finishes the activity when the id is
 * missing. onViewCreated then subscribes to CommentEvent updates and starts loading. Likes,
 * replies and removals change items in place and notify only the affected position, and some
 * changes are rebroadcast with this fragment's hashCode as the sender.
 */
package cn.org.dalrifen.solterex.article.comment

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import app.comment.item.CommentItemHolder
import app.device.ApiResponse2
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.bean.CommentFlagBean
import cn.org.dalrifen.solterex.article.comment.bean.CommentGroup
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import cn.org.dalrifen.solterex.utils.ListUtils
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.view.fragment.BaseListFragment2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import api.ApiClient
import io.reactivex.Observable

/**
 * items is shared with the base class and the adapter, so each insert or removal here is followed
 * by the matching notify call to keep adapter positions in step.
 */
class FoldCommentFragment : BaseListFragment2<CommentNewBean, CommentGroup>() {

    companion object {

        /**
         * Argument key for the item id; when it is missing, getLong falls back to -1, which
         * onCreate rejects as a parameter error.
         */
        const val ARG_ID = "id"

        /**
         * Read as a Long and passed to every CommentItemHolder; it is 0 when the key or the
         * arguments are absent.
         */
        const val ARG_AUTHOR_UID = "authorUid"

        /**
         * Boolean forwarded to CommentDialogController; false when absent.
         */
        const val ARG_AUTH_COMMENT = "authComment"

        fun newInstance(args: Bundle?): FoldCommentFragment {
            return FoldCommentFragment().apply { arguments = args }
        }
    }

    /**
     * Created in onViewCreated only when commentInputHelper exists, which is why onDestroyView
     * checks isInitialized before unregistering.
     */
    private lateinit var syncHelper: CommentEventSubscriber

    /**
     * One request body is reused for every page; createCall overwrites start and commentId before
     * each call.
     */
    private lateinit var body: CommentFlagBean

    private lateinit var commentInputHelper: CommentDialogController

    private lateinit var itemOtherCallback: CommentItemHolder.CommentActions

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment; it
     * only runs the delayed scroll in onReplyRemoved.
     */
    private val handler = Handler()

    /**
     * Inserts an anonymous bean whose type 4 maps to the fold header layout; it is called after a
     * refresh load, so it sits ahead of the first page.
     */
    private fun addHeader() {
        items.add(0, object : CommentNewBean() {
            override fun getType(): Int {
                return 4
            }
        })
        srlbinding.recyclerView.adapter?.notifyItemInserted(0)
    }

    /**
     * Linear scan by commentId that returns -1 when nothing matches; getCommentAt turns -1 into
     * null.
     */
    private fun indexOfComment(commentId: Long): Int {
        for (i in items.indices) {
            if (items[i].commentId == commentId) return i
        }
        return -1
    }

    /**
     * Out-of-range positions, -1 included, give null instead of throwing.
     */
    private fun getCommentAt(index: Int): CommentNewBean? {
        return if (ListUtils.isValidIndex(items, index)) items[index] else null
    }

    /**
     * Passes the reply and the comment at position, which may be null, to
     * CommentDialogController.addReply and redraws that row only on true; the boolean lets
     * onReplyAdded rebroadcast only after a change.
     */
    private fun removeReply(replyComment: ReplyComment,position:Int): Boolean {
        val comment=getCommentAt(position)
        if(CommentDialogController.addReply(replyComment,comment)){
            srlbinding.recyclerView.adapter?.notifyItemChanged(position)
            return true
        }
        return false
    }

    /**
     * Redraws the row only when CommentDialogController.setPraise reports a change.
     */
    private fun updateLikeState(like: Boolean, pos: Int) {
        val comment = getCommentAt(pos)
        if (CommentDialogController.setPraise(like, comment)) {
            srlbinding.recyclerView.adapter?.notifyItemChanged(pos)
        }
    }

    private fun removeReplyFromBean(
        comment: CommentNewBean?,
        comment1: ReplyComment,
        idx: Int
    ) {
        comment?.also {
            it.replyList?.remove(comment1)
            it.myReplyList?.remove(comment1)
            if (idx in items.indices) {
                srlbinding.recyclerView.adapter?.notifyItemChanged(idx)
            }
        }
    }

    override fun createCall(skip: Int): Observable<ApiResponse2<CommentGroup>> {
        // Continue after the last loaded comment; the first item is the header
        if (items.size > 1) {
            // Example: the header plus 20 comments gives size 21, so start is 20 and the cursor is
            // the commentId of items[20].
            body.start = items.size - 1
            body.commentId = items[items.size - 1].commentId
        } else {
            // On the first load the list is still empty, so paging starts at 0 with
            // Integer.MAX_VALUE as the cursor id.
            body.start = 0
            body.commentId = Integer.MAX_VALUE.toLong()
        }
        return ApiClient.getInstance().getApiService().getCommentList(this.body)
    }

    override fun createAdapter(): BaseListAdapter<CommentNewBean> {
        return object : BaseListAdapter<CommentNewBean>(this.items) {
            init {
                val multiTypeDelegate: MultiTypeDelegate<CommentNewBean> =
                    object : MultiTypeDelegate<CommentNewBean>() {
                        // The row type comes from the bean: 0 for comments, 4 for the header and 5
                        // for the footer, matching the layouts registered below.
                        override fun getItemType(t: CommentNewBean, position: Int): Int {
                            return t.getType()
                        }
                    }
                multiTypeDelegate.registerSingle(
                    0,
                    R.layout.comment_item
                )
                multiTypeDelegate.registerSingle(4, R.layout.comment_item_header_fold)
                multiTypeDelegate.registerSingle(5, R.layout.comment_item_footer_fold)
                this.setMultiTypeDelegate(multiTypeDelegate)
            }

            override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
                val comment = this@FoldCommentFragment.items[position]
                // Only type 0 rows carry a CommentItemHolder; header and footer rows have nothing
                // to bind.
                if (comment.getType() == 0) {
                    (holder.tag as CommentItemHolder).bind(comment)
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup, viewType: Int
            ): BaseViewHolder {

                // The base class inflates the registered layout; a type 0 row stores its
                // CommentItemHolder in tag for convert to cast back, and a type 5 row gets the
                // footer background and bottom padding.
                val commentHolder = super.onCreateViewHolder(parent, viewType)
                when (viewType) {
                    0 -> {
                        commentHolder.tag = CommentItemHolder(
                            2,
                            this@FoldCommentFragment,
                            commentHolder,
                            this@FoldCommentFragment.commentInputHelper,
                            2,
                            this@FoldCommentFragment.arguments?.getLong(ARG_AUTHOR_UID)?:0,
                            this@FoldCommentFragment.itemOtherCallback
                        )
                    }
                    5 -> {
                        commentHolder.itemView.setBackgroundColor(
                            parent.context.resources.getColor(R.color.comment_item_footer_bg)
                        )
                        commentHolder.itemView.setPadding(
                            0, 0, 0, ViewUtil.dimenToPx(8)
                        )
                    }
                }
                return commentHolder
            }
        }
    }

    override fun onConfigureRefresh(refreshLayout: SmartRefreshLayout) {
        // Pull-to-refresh and overscroll are switched off, so the list cannot be pulled to reload.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableOverScrollDrag(false)
    }

    override fun onLoadSuccess(response: ApiResponse2<CommentGroup>, refresh: Boolean) {
        // The base class handles the page first; then the header goes in front after a refresh,
        // and the footer is appended when body.isEnd is true. A null body adds no footer.
        super.onLoadSuccess(response, refresh)
        if (refresh) {
            addHeader()
        }
        if (response.body?.isEnd == true) {
            addFooter()
        }
    }


    /**
     * Returns the flag unchanged, null included.
     */
    override fun getNoMoreFlag(noMore: Boolean?): Boolean? {
        return noMore
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The paging fields start at the same values createCall uses for an empty list, and a
            // missing id becomes -1.
            body =
                CommentFlagBean(0, 0, Integer.MAX_VALUE.toLong(), it.getLong(ARG_ID, -1L), 4)
        }
        // body stays uninitialized when arguments is null. Both failures finish the activity
        // before any helper is built, and onViewCreated detects this through commentInputHelper.
        if (!this::body.isInitialized || body.typeId == -1L) {
            showToastByRes(R.string.parameter_error)
            activity?.finish()
            return
        }
        commentInputHelper = CommentDialogController(
            requireContext(),
            childFragmentManager,
            1,
            body.typeId,
            arguments?.getBoolean(ARG_AUTH_COMMENT) ?: false,
            object : CommentDialogController.CommentDialogCallback {
                override fun setSendEnabled(show: Boolean) {

                }

                override fun onRefresh() {
                    // Clipping and padding undo what onReplyRemoved set, so the list returns to
                    // full height.
                    srlbinding.recyclerView.apply {
                        clipToPadding = true
                        setPadding(0, 0, 0, 0)
                    }
                }

                override fun onCommentAdded(data: CommentNewBean) {

                }

                // Pads the list bottom by the keyboard height with clipping off, so rows can
                // scroll above the keyboard, then after 100 ms passes listViewHeight to
                // scrollToPosition.
                override fun onReplyRemoved(keyboardHeight: Int, listViewHeight: Int) {
                    srlbinding.recyclerView.apply {
                        clipToPadding = false
                        setPadding(0, 0, 0, keyboardHeight)
                    }
                    handler.postDelayed({
                        val lm =
                            srlbinding.recyclerView.layoutManager
                        lm?.scrollToPosition(listViewHeight)
                    }, 100)
                }

                override fun onCommentSent(praise: Boolean, code: Int, @StringRes msgId: Int) {

                }

                override fun onReplyAdded(replyComment: ReplyComment, position: Int) {
                    // Rebroadcasts only when removeReply reports a change, tagged with this
                    // fragment's hashCode and the commentId at that position.
                    if (removeReply(replyComment, position)) {
                        CommentEvent.postReplyAdded(
                            this@FoldCommentFragment.hashCode(),
                            1,
                            body.typeId,
                            items[position].commentId, replyComment
                        )
                    }
                }

            })
        itemOtherCallback = object : CommentItemHolder.CommentActions {
            override fun getComment(position: Int): CommentNewBean {
                return items[position]
            }

            override fun onPraised(
                index: Int,
                commentId: Long
            ) {
                // Ignores invalid indexes. Otherwise the row leaves items and the adapter before a
                // count event is posted with -1 as the reply id and the removed comment's num.
                if (!ListUtils.isValidIndex(items, index)) return
                val comment = items.removeAt(index)
                srlbinding.recyclerView.adapter?.notifyItemRemoved(index)
                CommentEvent.postReplyAddedWithCount(
                    this@FoldCommentFragment.hashCode(),
                    1,
                    body.typeId,
                    commentId,
                    -1L,
                    comment.num
                )
            }

            override fun onPraiseChanged(position: Int, commentId: Long, praised: Boolean) {
                updateLikeState(praised, position)
            }

        }
    }

    override fun onDestroyView() {
        // Make sure that we remove all subscriptions
        if (this::syncHelper.isInitialized) syncHelper.unregister()
        // Pending scroll callbacks are dropped so they never touch srlbinding after the view
        // is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!this::commentInputHelper.isInitialized) return
        // Subscribes with the same hashCode, 1 and typeId used when posting, then loads the first
        // page; only reply update, flag and praise events change the list.
        syncHelper = CommentEventSubscriber(
            hashCode(),
            1,
            body.typeId,
            object : CommentEventSubscriber.CommentEventListener {
                override fun onReplyUpdatedWithSequence(commentId: Long, flag: Long) {

                }

                override fun onCommentAdded(comment: CommentNewBean) {

                }

                override fun onCommentDeleted(commentId: Long) {

                }

                override fun onReplyAdded(commentId: Long, reply: ReplyComment) {

                }

                override fun onReplyUpdated(commentId: Long, reply: ReplyComment) {
                    // An unknown commentId gives -1 here, so a null comment reaches addReply.
                    removeReply(
                        reply,
                        indexOfComment(commentId)
                    )
                }

                override fun onReplyFlagChanged(commentId: Long, replyId: Long, flag: Int) {
                    val position = indexOfComment(commentId)
                    val comment: CommentNewBean? =
                        getCommentAt(
                            position
                        )
                    if (null != comment) {
                        // A reply id of -1 stands for the whole comment
                        if (replyId == -1L) {
                            // The whole row is removed and the adapter notified at the same index,
                            // keeping later positions aligned.
                            items.removeAt(position)
                            srlbinding.recyclerView.adapter?.notifyItemRemoved(position)
                        } else {
                            if (CommentDialogController.removeReply(replyId, comment)) {
                                srlbinding.recyclerView.adapter?.notifyItemChanged(position)
                            }
                        }
                    }
                }

                override fun onPraiseChanged(commentId: Long, praised: Boolean) {
                    // An unknown commentId leads to a null comment in updateLikeState.
                    updateLikeState(
                        praised,
                        indexOfComment(commentId)
                    )
                }

            })
        loadData()
    }

    /**
     * Appends an anonymous bean of type 5, the fold footer layout, after the last loaded comment.
     */
    private fun addFooter() {
        items.add(object : CommentNewBean() {
            override fun getType(): Int {
                return 5
            }
        })
        // The new footer is the last index, so only that position is announced.
        srlbinding.recyclerView.adapter?.notifyItemInserted(items.size - 1)
    }
}
