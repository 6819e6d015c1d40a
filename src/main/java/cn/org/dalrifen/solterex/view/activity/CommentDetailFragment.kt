/*
 * Shows one comment with its replies, fetched from the API when the view is created and on
 * refresh, and keeps that list up to date as the user replies, deletes or likes. Every path works
 * through commentList: the adapter, itemCallback and the reply callback all read and change it by
 * position, and each change is followed by an adapter notify call. Changes are sent out through
 * CommentSyncEvent, tagged with this fragment's hashCode, using the fold variants when args.from
 * is 2. args and labelHint are set in onCreate, so they must exist before onViewCreated uses them.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.CommentInputHelper
import cn.org.dalrifen.solterex.article.comment.CommentSyncEvent
import cn.org.dalrifen.solterex.databinding.ArticleFragmentCommentDetailBinding
import cn.org.dalrifen.solterex.engine.bean.CommentDetailListBean
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import cn.org.dalrifen.solterex.engine.holder.CommentItemHelper
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.CommentBody
import cn.org.dalrifen.solterex.network.rxjava.RxSchedulersHelper
import cn.org.dalrifen.solterex.network.rxjava.SimpleCallBackLayoutWrapper
import cn.org.dalrifen.solterex.utils.CheckUtils
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.BaseFragment
import cn.org.dalrifen.solterex.view.adapter.CommentDetailListAdapter
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearOffsetDecoration

class CommentDetailFragment : BaseFragment() {
    private lateinit var binding: ArticleFragmentCommentDetailBinding
    private var screenWidth: Int = 0
    private var layoutManager: LinearLayoutManager? = null

    companion object {
        const val EXTRA_ARGS = "extraArgs"
        /**
         * Packs the args as a Parcelable under EXTRA_ARGS, which onCreate reads back.
         */
        fun newInstance(arg: HotCommentDetailArgs): CommentDetailFragment {
            return CommentDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_ARGS, arg)
                }
            }
        }
    }

    private lateinit var args: HotCommentDetailArgs
    private lateinit var commentInputHelper: CommentInputHelper

    /**
     * Only posts the delayed scroll after a keyboard height change; onDestroy drops anything still
     * pending.
     */
    private val handler: Handler = Handler()

    //第一个为主评论
    //第二个为只有num的加载更多对象
    //从第二个后开始都为reply
    private val commentList: MutableList<CommentNewBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screen width minus 42dp and the avatar size. For example, a 1080px screen at density 3
        // with a 120px avatar gives 1080 - (126 + 120) = 834.
        screenWidth = ScreenUtils.getScreenWidth(DSApplication.mCtx) -
                (UIUtil.dip2px(42) + DSApplication.mCtx.resources.getDimensionPixelOffset(R.dimen.article_detail_comment_item_avator_size))
        arguments?.let {
            // If the Parcelable is absent, a default with zero ids and an empty nickName is used,
            // so the hint falls back to the station_friend text.
            args = it.getParcelable(EXTRA_ARGS) ?: HotCommentDetailArgs(0, false, 0, 0L, 0L, 0L, "")
        }
        val replayName = if (TextUtils.isEmpty(args.nickName)) getString(R.string.station_friend) else args.nickName
        labelHint = getString(R.string.format_article_comment_list_hint, replayName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ArticleFragmentCommentDetailBinding.bind(inflater.inflate(R.layout.article_fragment_comment_detail, container, false))
        return binding.root
    }

    override fun onDestroy() {
        // Clears every pending delayed scroll so none runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(binding.clContainer)
        setLabelHint(false)
        // A refresh runs the same load again.
        setOnRefreshListener {
            loadCommentDetail()
        }

        commentInputHelper = CommentInputHelper(requireContext(), childFragmentManager, args.type, args.typeId,  args.authComment,
            object : CommentInputHelper.Callback{
                override fun heightChange(imeHeight: Int, argValue: Int) {
                    binding.rvCommentDetailList.clipToPadding = false
                    // The bottom padding is the keyboard height minus the bottom bar height, e.g.
                    // 800 - 150 = 650px. With clipToPadding off, rows can scroll into that padding
                    // and stay visible above the keyboard.
                    binding.rvCommentDetailList.setPadding(0, 0, 0, imeHeight - resources.getDimensionPixelSize(R.dimen.article_detail_bottom_height))
                    // Waits 100ms for the new padding to be laid out, then scrolls to the row
                    // being replied to.
                    handler.postDelayed({ layoutManager?.scrollToPosition(argValue) }, 100)
                }

                override fun resetReply() {
                    // Undoes the padding and clipping set in heightChange.
                    binding.rvCommentDetailList.clipToPadding = true
                    binding.rvCommentDetailList.setPadding(0, 0, 0, 0)
                }

                override fun addReplyCommentSuccess(replyComment: ReplyComment, argValue: Int) {
                    // Builds the reply locally from the server result plus the current user's
                    // data, so no reload is needed. commentTime is in seconds.
                    val newCommon = CommentNewBean()
                    newCommon.commentId = replyComment.commentId
                    newCommon.uid = replyComment.uid
                    newCommon.nickName = replyComment.nickName
                    newCommon.content = replyComment.content
                    newCommon.pic = replyComment.pic
                    newCommon.medalPic = DSApplication.userInfo.getMedalSmallPicUrl()
                    newCommon.commentTime = System.currentTimeMillis() / 1000
                    newCommon.isPraise = false
                    newCommon.praise = 0
                    newCommon.type = UserUtils.getUserType()
                    newCommon.headUrl = DSApplication.userInfo.headUrl
                    newCommon.hospital = replyComment.hospital
                    newCommon.tagList = replyComment.tagList


                    // argValue -1 means a reply to the main comment (the label tap passes -1), so
                    // index 0 is used. replyNickName and replyUid are set only when the user is
                    // replying to someone else.
                    val prevItem: CommentNewBean = commentList[if (argValue != -1) argValue else  0]
                    if (prevItem.uid != newCommon.uid) {
                        newCommon.replyNickName = prevItem.nickName
                        newCommon.replyUid = prevItem.uid
                    }
                    // Inserts before the current last element. With [main, count, r1], the size is
                    // 3, so the new reply goes to index 2, ahead of r1.
                    val index: Int = commentList.size - 1
                    commentList.add(index, newCommon)
                    binding.rvCommentDetailList.adapter?.notifyItemInserted(index)

                    updateReplyCount(1)

                    // The sync event goes out only after the list and counter have been updated.
                    if (isFromFold()) {
                        CommentSyncEvent.sendAddFoldCommentEvent(hashCode(), args.type, args.typeId,
                            args.commentId, replyComment)
                    } else {
                        CommentSyncEvent.sendAddReplyCommentEvent(hashCode(), args.type, args.typeId,
                            args.commentId, replyComment)
                    }
                }

                override fun addContentCommentSuccess(commentNewBean: CommentNewBean) {

                }

                override fun commentSuccess(success: Boolean, position: Int, @StringRes messageId: Int) {

                }

                override fun setCommentHint(isDraft: Boolean) {
                    setLabelHint(isDraft)
                }

            })

        commentInputHelper.price = args.price

        binding.tvLabel.setOnClickListener {
            // Opens the input for a reply to the main comment itself, with position -1.
            commentInputHelper.reply(-1, args.uid, args.commentId, args.nickName, -1, UserUtils.isOwner(args.authorUid))
        }

        loadCommentDetail()
    }

    /**
     * Requires at least two entries in commentList. The count shown is the num field of the count
     * entry at index 1.
     */
    private fun updateReplyCount(changeNum: Int) {
        commentList[1].num += changeNum
        binding.rvCommentDetailList.adapter?.notifyItemChanged(1)
    }

    private fun loadCommentDetail() {
        // Loads the main comment and its replies, then builds the adapter and decorations on the
        // main thread. The request is tied to the fragment's lifetime through bindUntilDestroy.
        showLoadingLayout()
        ApiManager.getInstance()
            .ktServiceV2
            .getCommentDetailList(CommentBody(args.commentId, args.type))
            .compose(RxSchedulersHelper.ioMainThread())
            .compose(bindUntilDestroy())
            .subscribe(object : SimpleCallBackLayoutWrapper<Result<CommentDetailListBean>>(this@CommentDetailFragment) {

                override fun onSuccess(data: Result<CommentDetailListBean>) {
                    showSuccessView()

                    val comment = data.body.comment
                    if (comment != null) {
                        // The embedded replyList is cleared because replies come from body.list as
                        // separate rows. The reply total moves into a count-only bean at index 1,
                        // and the main comment's num is set to 0. If the comment is null, neither
                        // entry is added, and indexes 0 and 1 hold replies instead.
                        comment.replyList?.clear()
                        commentList.add(comment)
                        val loadMore = CommentNewBean()
                        loadMore.num = comment.num
                        commentList.add(loadMore)
                        comment.num = 0
                    }

                    data.body.list?.let {
                        commentList.addAll(it)
                    }

                    // A new adapter is built on every successful load, sharing commentList,
                    // itemCallback and the input helper.
                    binding.rvCommentDetailList.adapter =
                        CommentDetailListAdapter(this@CommentDetailFragment, args.authorUid, commentInputHelper, commentList, itemCallback, args.hideMore)
                            .apply {
                            addNoMore()
                        }
                    layoutManager = LinearLayoutManager(context)
                    binding.rvCommentDetailList.layoutManager = layoutManager
                    // The listener limits this 10-unit offset to the view at adapter position 0.
                    binding.rvCommentDetailList.addItemDecoration(MyLinearOffsetDecoration(10, context).apply {
                        setListener { recyclerView, child ->
                            isFirstChild(recyclerView, child)
                        }
                    })

                    // This divider is likewise limited to position 0 through its listener.
                    binding.rvCommentDetailList.addItemDecoration(
                        MyLinearDividerDecoration.Builder(context)
                            .setHeightOrWidth(1)
                            .setColor(R.color.colore8)
                            .setListener { recyclerView, child ->
                                isFirstChildAttached(recyclerView, child)
                            }.builder()
                    )
                }

            })
    }

    private fun isFirstChild(parent: RecyclerView, child: View): Boolean {
        // getChildAdapterPosition returns -1 for views that have no bound position, so those give
        // false.
        return parent.getChildAdapterPosition(child) == 0
    }

    private fun isFirstChildAttached(parent: RecyclerView, child: View): Boolean {
        val position: Int = parent.getChildAdapterPosition(child)
        return position > -1 && position == 0
    }

    /**
     * The adapter's item holders use this callback to read beans and report deletes and likes by
     * list position.
     */
    private val itemCallback = object : CommentItemHelper.Callback {

        override fun checkOffline(): Boolean {
            return super.checkOffline()
        }

        override fun getBean(position: Int): CommentNewBean {
            // No bounds check here, so the position must be valid in commentList.
            return commentList[position]
        }

        override fun deleteComment(position: Int, replyId: Long) {
            if (!CheckUtils.checkIndexBound(commentList, position))
                return

            // Deleting the main comment deletes the whole thread. The reply total from index 1 (or
            // 0 if the list is shorter) is sent along, and the host activity is closed instead of
            // the list being updated.
            if (position == 0) {
                //说明删除的是主评论，单独处理
                val replyNum = if (1 < commentList.size) {
                    commentList[1].num
                } else {
                    0
                }

                if (isFromFold()) {
                    // The fold event uses -1 as the reply id to mark the main comment.
                    CommentSyncEvent.sendDeleteFoldCommentEvent(hashCode(), args.type, args.typeId,
                        args.commentId, -1, replyNum)
                } else {
                    CommentSyncEvent.sendDeleteCommentEvent(hashCode(), args.type, args.typeId,
                        args.commentId, replyNum)
                }

                activity?.finish()
                return
            }

            // 删除回复评论
            commentList.removeAt(position)
            binding.rvCommentDetailList.adapter?.notifyItemRemoved(position)
            updateReplyCount(-1)

            if (isFromFold()) {
                CommentSyncEvent.sendDeleteFoldCommentEvent(hashCode(), args.type, args.typeId,
                    args.commentId, replyId, 0)
            } else {
                CommentSyncEvent.sendDeleteReplyCommentEvent(hashCode(), args.type, args.typeId,
                    args.commentId, replyId)
            }
        }

        override fun supportOrUnsupportSuccess(position: Int, replyId: Long, isSupport: Boolean) {
            if (!CheckUtils.checkIndexBound(commentList, position))
                return

            // Updates the bean's like state in place, then redraws only that row.
            CommentInputHelper.changeSupportComment(isSupport, commentList[position])
            binding.rvCommentDetailList.adapter?.notifyItemChanged(position)

            // Only a like on the main comment is sent to other screens; likes on replies stay
            // local.
            if (position == 0) {
                CommentSyncEvent.sendSupportEvent(hashCode(), args.type, args.typeId, args.commentId,
                    isSupport)
            }
        }
    }

    /**
     * The value 2 in args.from selects the fold variants of the sync events.
     */
    private fun isFromFold(): Boolean = args.from == 2

    private var labelHint: String? = null

    private fun setLabelHint(isDraft: Boolean) {
        // While a draft exists the label shows draft_to_send. Otherwise it shows the reply hint
        // built in onCreate.
        binding.tvLabel.hint = if (isDraft) getString(R.string.draft_to_send) else labelHint
    }
}
