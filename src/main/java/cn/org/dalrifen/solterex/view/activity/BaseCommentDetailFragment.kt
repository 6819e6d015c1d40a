/*
 * Base fragment for a comment-detail list that keeps the shared dataList of CommentNewBean in step
 * with the RecyclerView and with other screens. The user's own actions come from row helpers
 * through normalCallback and from commentInputHelper. Each one edits dataList, notifies the
 * adapter for the touched position, and then sends a CommentSyncEvent tagged with this fragment's
 * hashCode. Events arriving through commentSyncHelper apply the same kinds of edit, found by
 * commentId, and send nothing back. arg is read in onCreate, both helpers are assigned in
 * onViewCreated, and commentSyncHelper is unregistered in onDestroyView. A host implementing
 * IHotComment.IActivity is told when loading starts and ends and when input focus changes.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.CommentInputHelper
import cn.org.dalrifen.solterex.article.comment.CommentSyncEvent
import cn.org.dalrifen.solterex.article.comment.CommentSyncHelper
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import cn.org.dalrifen.solterex.engine.holder.CommentItemHelper
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.kt.IResponseList
import cn.org.dalrifen.solterex.utils.CheckUtils
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.fragment.BaseListDataFragment2

/**************************************************
 * @Package: cn.org.dalrifen.solterex.view.activity
 * @Description: 评论详情基类
 */
abstract class BaseCommentDetailFragment<K : IResponseList<CommentNewBean>> : BaseListDataFragment2<CommentNewBean, K>(), IHotComment.IFragment {
    /***数据*/
    protected lateinit var arg: HotCommentDetailArgs

    /***评论帮助类*/
    private lateinit var commentInputHelper: CommentInputHelper
    /***评论同步*/
    private lateinit var commentSyncHelper: CommentSyncHelper

    /**
     * Set only when the attaching context implements IHotComment.IActivity and cleared in
     * onDetach. Every use goes through ?. and is skipped when it is null.
     */
    private var activityCallback: IHotComment.IActivity? = null
    /**
     * Holds the list's translationY while the input panel is open: heightChange saves it and
     * resetReply restores it, then sets this back to 0.
     */
    private var savedTranslationY: Float = 0f
    /**
     * Runs the delayed scroll posted by heightChange. onDestroyView drops any pending callbacks,
     * so none touch the list after its view is gone.
     */
    private val handler = Handler()

    /**
     * Linear scan that returns the index of the first comment with this id, or -1 if there is
     * none. The bounds checks in getCommentAt and removeCommentAt turn -1 into null or (false,
     * null).
     */
    private fun findCommentIndex(commentId: Long): Int {
        for (index in 0 until dataList.size) {
            if (dataList[index].commentId == commentId) {
                return index
            }
        }
        return -1
    }

    /**
     * Returns null instead of throwing for any index outside dataList, such as the -1 from
     * findCommentIndex.
     */
    private fun getCommentAt(position: Int): CommentNewBean? {
        return if (!CheckUtils.checkIndexBound(dataList, position)) {
            null
        } else dataList[position]
    }

    /**
     * New top-level comments go to index 0, so the adapter is told of a single insert there rather
     * than a full refresh.
     */
    private fun insertComment(comment: CommentNewBean) {
        dataList.add(0, comment)
        srlbinding.rvList.adapter?.notifyItemInserted(0)
    }

    /**
     * Passes the comment at position, or null if position is out of range, to
     * CommentInputHelper.addReplyComment. The row is redrawn only when that returns true, and the
     * returned Boolean lets callers decide whether to broadcast.
     */
    private fun addReplyToComment(comment: ReplyComment, position: Int): Boolean {
        val target = getCommentAt(position)
        return if(CommentInputHelper.addReplyComment(comment, target)) {
            srlbinding.rvList.adapter?.notifyItemChanged(position)
            true
        } else {
            false
        }
    }

    /**
     * Returns (true, removed bean) after removing and notifying the row, or (false, null) for an
     * out-of-range position, so callers can skip the sync event and read the removed comment's
     * num.
     */
    private fun removeCommentAt(position: Int): Pair<Boolean, CommentNewBean?> {
        return if (!CheckUtils.checkIndexBound(dataList, position)) {
            Pair(false, null)
        } else {
            val removed = dataList.removeAt(position)
            srlbinding.rvList.adapter?.notifyItemRemoved(position)
            Pair(true, removed)
        }
    }

    /**
     * The row is redrawn only when CommentInputHelper.changeSupportComment reports that it changed
     * the bean.
     */
    private fun updateSupportState(position: Int, isSupport: Boolean) {
        val target = getCommentAt(position)
        if(CommentInputHelper.changeSupportComment(isSupport, target)) {
            srlbinding.rvList.adapter?.notifyItemChanged(position)
        }
    }

    /**
     * 是否可以评论
     */
    protected open fun isReplyEnabled(): Boolean {
        // Default is false; subclasses override this. The value is read once per view holder in
        // onCreateViewHolder.
        return false;
    }

    /**
     * Shared by every row's CommentItemHelper. The positions it receives index straight into
     * dataList.
     */
    private val normalCallback = object : CommentItemHelper.Callback {
        override fun getBean(position: Int): CommentNewBean {
            return dataList[position]
        }

        override fun deleteComment(position: Int, commentId: Long) {
            //更新UI数据
            val (result, removed) = removeCommentAt(position)
            // The delete event goes out only if a row was actually removed, and it carries the
            // removed comment's num.
            if (result) {
                //通知其他界面
                CommentSyncEvent.sendDeleteCommentEvent(this@BaseCommentDetailFragment.hashCode(), this@BaseCommentDetailFragment.arg.type,
                        this@BaseCommentDetailFragment.arg.typeId, commentId, removed?.num ?: 0)
            }
        }

        // Unlike delete, the support event is sent even when updateSupportState changed nothing.
        override fun supportOrUnsupportSuccess(position: Int, commentId: Long, isSupport: Boolean) {
            //更新UI数据
            updateSupportState(position, isSupport)
            //通知其他界面
            CommentSyncEvent.sendSupportEvent(this@BaseCommentDetailFragment.hashCode(), this@BaseCommentDetailFragment.arg.type,
                    this@BaseCommentDetailFragment.arg.typeId, commentId, isSupport)
        }
    }

    /**
     * Only the start of loading is pushed to the activity; it is cleared again in
     * onLoadDataSuccess or onLoadDataError.
     */
    override fun getLoadingFlag(inLoading: Boolean) :Int{
        if (inLoading) {
            activityCallback?.setIsLoading(true)
        }
        return  super.getLoadingFlag(inLoading)
    }

    override fun initAdapter(): BaseListAdapterKT<CommentNewBean> {
        // The adapter wraps the same dataList instance, so in-place edits followed by notify calls
        // keep it in sync.
        return object : BaseListAdapterKT<CommentNewBean>(dataList, R.layout.item_article_comment) {
            override fun bindData(holder: BaseListVH, viewType: Int, position: Int) {
                val bean: CommentNewBean = dataList[position]

                //评论归属与当前内容一致时设置localHasReply
                val resolvedTypeId = bean.getTypeId(arg.type) ?: arg.typeId
                val resolvedType = bean.resolveCommentType(arg.type)
                // localHasReply is true only when the resolved type equals arg.type and the
                // resolved typeId equals arg.typeId. For example, a bean whose getTypeId returns
                // null falls back to arg.typeId, so with a matching type it gets true.
                bean.localHasReply = resolvedType == arg.type && arg.typeId == resolvedTypeId
                (holder.getObj() as CommentItemHelper).bindData(bean)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListVH {
                val holder = super.onCreateViewHolder(parent, viewType)
                // Each holder gets its own CommentItemHelper but shares commentInputHelper and
                // normalCallback. commentInputHelper is lateinit, so it must be assigned before
                // any holder is created.
                holder.setObj(CommentItemHelper(this@BaseCommentDetailFragment, holder, commentInputHelper,
                        2, arg.authorUid, normalCallback, isReplyEnabled()))
                return holder
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IHotComment.IActivity) {
            activityCallback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to a HotCommentDetailArgs built from zeros, false and an
        // empty string, so arg is always set once onCreate returns.
        var args = arguments?.getParcelable<HotCommentDetailArgs>(EXTRA_ARGS)
        if (args == null) {
            args = HotCommentDetailArgs(0, false, 0, 0L, 0L, 0L, "")
        }
        arg = args
    }

    override fun onDestroyView() {
        // commentSyncHelper is created in onViewCreated, so this teardown is paired with each view
        // rather than with the fragment.
        commentSyncHelper.unregister()
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        activityCallback = null
        super.onDetach()
    }

    override fun onLoadDataSuccess(t: Result<K>, isRefresh: Boolean) {
        super.onLoadDataSuccess(t, isRefresh)
        // Ends the loading state that getLoadingFlag started, after the base class has handled the
        // result.
        activityCallback?.setIsLoading(false)
    }

    override fun onLoadDataError(msg: String, type: Int, isFirstPage: Boolean) {
        super.onLoadDataError(msg, type, isFirstPage)
        activityCallback?.setIsLoading(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created for each view from arg's type, typeId and authComment. Its callbacks apply the
        // user's own new comments and replies to dataList and broadcast them.
        commentInputHelper = CommentInputHelper(requireContext(), childFragmentManager, arg.type, arg.typeId, arg.authComment, object : CommentInputHelper.Callback {
            override fun addReplyCommentSuccess(bean: ReplyComment, position: Int) {
                // The event is sent only after the reply was attached, and it takes the parent id
                // from dataList[position].
                if (addReplyToComment(bean, position)) {
                    CommentSyncEvent.sendAddReplyCommentEvent(this@BaseCommentDetailFragment.hashCode(),
                            arg.type, arg.typeId, dataList[position].commentId, bean)
                }
            }

            override fun addContentCommentSuccess(bean: CommentNewBean) {
                insertComment(bean)
                CommentSyncEvent.sendAddCommentEvent(this@BaseCommentDetailFragment.hashCode(), arg.type, arg.typeId, bean)
            }

            override fun commentSuccess(btnEnable: Boolean, type: Int, @StringRes strResId: Int) {
                // Only type 0 shows a toast; other types are ignored here.
                if (type == 0) {
                    ToastHelper.showWithIcon(this@BaseCommentDetailFragment.context,
                            this@BaseCommentDetailFragment.context?.getString(strResId), true)
                }
            }

            override fun heightChange(listHeight: Int, eventPosition: Int) {
                // Saves and clears translationY, turns off clipping and pads the bottom by
                // listHeight minus the bottom bar height. For example, listHeight 800 with a 120
                // px bar gives 680 px of padding, so the last rows can scroll above the input.
                savedTranslationY = srlbinding.rvList.translationY
                srlbinding.rvList.translationY = 0f

                srlbinding.rvList.setClipToPadding(false);
                srlbinding.rvList.setPadding(0,0,0,
                        listHeight - this@BaseCommentDetailFragment.resources.getDimensionPixelSize(R.dimen.article_detail_bottom_height))

                // Scrolls to the row being replied to after 100 ms. Posting through handler lets
                // onDestroyView cancel it.
                handler.postDelayed(Runnable{
                   srlbinding.rvList.layoutManager?.scrollToPosition(eventPosition)
                }, 100)
            }

            override fun resetReply() {
                // Undoes heightChange: restores the saved translationY and resets clipping and
                // padding.
                srlbinding.rvList.translationY = savedTranslationY
                savedTranslationY = 0f
                srlbinding.rvList.setClipToPadding(true);
                srlbinding.rvList.setPadding(0,0,0,0)
            }

            override fun setCommentHint(hasFocus: Boolean) {
                activityCallback?.setCommentHint(hasFocus)
            }
        })
        commentInputHelper.price = this@BaseCommentDetailFragment.arg.price
        // Built with this fragment's hashCode, type and typeId. Because their callbacks are empty,
        // fold replies, fold deletes and new content comments from elsewhere are not applied here.
        commentSyncHelper = CommentSyncHelper(hashCode(), arg.type, arg.typeId, object : CommentSyncHelper.Callback {
            override fun addReplyFoldComment(commentId: Long, bean: ReplyComment) {

            }

            override fun addContentComment(bean: CommentNewBean) {

            }

            override fun addReplyComment(commentId: Long, bean: ReplyComment) {
                // findCommentIndex may return -1, in which case getCommentAt passes null to
                // addReplyComment.
                val position: Int = findCommentIndex(commentId)
                addReplyToComment(bean, position)
            }

            override fun deleteFoldComment(commentId: Long, replyId: Long, removeNum: Int) {

            }

            override fun deleteContentComment(commentId: Long) {
                val position: Int = findCommentIndex(commentId)
                // The result is ignored; for -1, removeCommentAt simply returns (false, null).
                removeCommentAt(position)
            }

            override fun deleteReplyComment(commentId: Long, replyId: Long) {
                val position: Int = findCommentIndex(commentId)
                // Same pattern as support: the row is redrawn only when the helper reports it
                // removed the reply.
                if (CommentInputHelper.deleteReplyComment(replyId, getCommentAt(position))) {
                    srlbinding.rvList.adapter?.notifyItemChanged(position)
                }
            }

            override fun syncSupport(commentId: Long, isSupport: Boolean) {
                updateSupportState(findCommentIndex(commentId), isSupport)
            }
        })
        // Called last, after both helpers have been assigned.
        onFirstUserVisible()
    }

    override fun showCommentDialogFragment() {
        // Opens the comment input, passing whether the current user is arg.authorUid.
        commentInputHelper.comment(UserUtils.isOwner(arg.authorUid))
    }

    companion object {
        const val EXTRA_ARGS = "extraArgs"

        /**
         * Stores arg under EXTRA_ARGS in a new Bundle, replacing any arguments f already had;
         * onCreate reads it back.
         */
        fun setArgs(arg: HotCommentDetailArgs, f: Fragment) {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_ARGS, arg)
            f.arguments = bundle
        }
    }
}
