/*
 * Shows one comment and its replies as a single RecyclerView list, and keeps that list, a shared
 * reply count and other screens in step as replies are added, removed or praised. onCreate reads
 * the HotCommentDetailArgs and builds the input hint, onViewCreated wires a
 * CommentDialogController and starts loadComments, and the load's success handler fills the shared
 * comments list and installs the adapter and decorations. After a load that returns a main
 * comment, the list holds that comment at index 0 and a count-only bean at index 1, followed by
 * the replies. bumpReplyCount, onReplyAdded and the item actions all rely on that layout. Each
 * change is mirrored to CommentEvent, and args.from decides which family of events is posted.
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
import adapter.CommentListAdapter
import app.databinding.RecyclerPageBinding
import app.decoration2.LinearDividerDecoration
import app.decoration2.LinearSpacingDecoration
import app.comment.item.CommentItemHolder
import app.device.ApiResponse2
import app.gallery.ScreenUtils
import app.model.CommentWrapper
import app.network.body.CommentBody2
import app.presenter.FragmentApiObserver
import app.presenter.SchedulerUtils
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.CommentDialogController
import cn.org.dalrifen.solterex.article.comment.CommentEvent
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import cn.org.dalrifen.solterex.utils.ListUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.view.StatefulFragment
import api.ApiClient

/**
 * The fragment is meant to be created through newInstance, so that the arguments bundle carries
 * the HotCommentDetailArgs read in onCreate.
 */
class HotCommentDetailFragment : StatefulFragment() {

    private lateinit var binding: RecyclerPageBinding
    private lateinit var args: HotCommentDetailArgs
    private lateinit var commentInputHelper: CommentDialogController
    /**
     * Runs the delayed scroll in onReplyRemoved; its pending messages are dropped in onDestroy.
     */
    private val handler = Handler()
    /**
     * The adapter receives this list by reference, so every add, remove or edit here must be
     * followed by the matching notify call on the adapter.
     */
    private val comments: MutableList<CommentNewBean> = mutableListOf()
    /**
     * Reply hint shown in the input box when it is not in the blocked state; it is built once in
     * onCreate.
     */
    private var hint: String? = null
    private var layoutManager: LinearLayoutManager? = null
    private var itemWidth: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The width left after subtracting the pixel value of ViewUtil.dimenToPx(42) and the
        // padding_big offset from the screen width; for a 1080 px screen, values of 126 and 45
        // give 909.
        itemWidth = ScreenUtils.getScreenWidth(DSApplication.appContext) -
                (ViewUtil.dimenToPx(42) +
                        DSApplication.appContext.resources.getDimensionPixelOffset(R.dimen.padding_big))
        arguments?.let {
            // If the bundle holds no parcelable under EXTRA_ARGS, the fallback is all-zero args
            // with an empty nickname.
            args = it.getParcelable(EXTRA_ARGS) ?: HotCommentDetailArgs(0, false, 0, 0L, 0L, 0L, "")
        }
        // An empty or null nickname is replaced by the generic someone_1 string before it is
        // formatted into reply_comment.
        val nickName = if (TextUtils.isEmpty(args.nickName)) {
            getString(R.string.someone_1)
        } else {
            args.nickName
        }
        hint = getString(R.string.reply_comment, nickName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = RecyclerPageBinding.inflate(inflater, container, /* attachToParent = */ false)
        return binding.root
    }

    override fun onDestroy() {
        // Drops the scroll posted by onReplyRemoved so that it cannot touch the layout manager
        // after the fragment is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A retry from the placeholder reloads through the same path as the first load.
        setPlaceholderView(binding.contentLayout)
        setInputHint(false)
        setRetryListener { loadComments() }
        // The controller takes the target type, id and authComment flag from args and reports back
        // through the callback object below.
        this.commentInputHelper = CommentDialogController(
            requireContext(),
            childFragmentManager,
            args.type,
            args.typeId,
            args.authComment,
            object : CommentDialogController.CommentDialogCallback {
                override fun onCommentSent(sent: Boolean, pos: Int, @StringRes errorMessage: Int) {

                }

                override fun onCommentAdded(bean: CommentNewBean) {

                }

                // Builds a local bean from the sent reply plus the current user's medal, avatar
                // and level, so the new reply shows without a reload; commentTime is in seconds.
                override fun onReplyAdded(reply: ReplyComment, pos: Int) {
                    // pos 为 -1 时按主评论处理
                    val pos = if (pos != -1) pos else 0
                    val commentBean = CommentNewBean().apply {
                        commentId = reply.commentId
                        uid = reply.uid
                        nickName = reply.nickName
                        content = reply.content
                        pic = reply.pic
                        medalPic = DSApplication.userInfo.medalPic
                        commentTime = System.currentTimeMillis() / 1000
                        praise = 0
                        isPraise = false
                        type = UserSessionHelper.getUserLevel()
                        headUrl = DSApplication.userInfo.headUrl
                        hospital = reply.hospital
                        tagList = reply.tagList
                    }
                    // 被回复者不是自己时，才给回复对象赋值
                    val bean = comments[pos]
                    // The new row gets a reply target only when the replied-to entry belongs to
                    // someone else; a reply to one's own entry leaves those fields empty.
                    if (bean.uid != commentBean.uid) {
                        commentBean.also {
                            it.replyNickName = bean.nickName
                            it.replyUid = bean.uid
                        }
                    }
                    // 插入到列表最后一项之前
                    val insertPosition = comments.size - 1
                    // With the main comment, the count row and three replies, size is 5, so the
                    // reply goes in at index 4, ahead of the element that was last.
                    comments.add(insertPosition, commentBean)
                    binding.recyclerView.adapter?.notifyItemInserted(insertPosition)
                    // 更新回复总数
                    bumpReplyCount(+1)
                    // 发送回复添加事件
                    if (isSpecialType()) {
                        // The fragment's hash code is sent as the event's sender, together with
                        // the type, target id and main comment id.
                        CommentEvent.postReplyAdded(this@HotCommentDetailFragment.hashCode(),
                            args.type,
                            args.typeId,
                            args.commentId,
                            reply)
                    } else {
                        CommentEvent.postReplyUpdated(this@HotCommentDetailFragment.hashCode(),
                            args.type,
                            args.typeId,
                            args.commentId,
                            reply)
                    }
                }

                override fun onRefresh() {
                    // Undoes the extra bottom padding from onReplyRemoved, so the list clips to
                    // its bounds again.
                    binding.recyclerView.clipToPadding = true
                    binding.recyclerView.setPadding(0, 0, 0, 0)
                }

                override fun onReplyRemoved(height: Int, pos: Int) {
                    binding.recyclerView.clipToPadding = false
                    // clipToPadding is false so that rows still draw inside the bottom padding;
                    // the padding is the reported height minus dp_85, so 600 minus 255 gives 345
                    // px.
                    binding.recyclerView.setPadding(0,
                        0,
                        0,
                        height - resources.getDimensionPixelSize(R.dimen.dp_85))

                    // The 100 ms delay lets the new padding apply before pos is scrolled into
                    // view.
                    handler.postDelayed({
                        layoutManager?.scrollToPosition(pos)
                    }, 100)

                }

                override fun setSendEnabled(isEnable: Boolean) {
                    // The flag goes straight to setInputHint, where true selects the blocked hint.
                    setInputHint(isEnable)
                }
            }
        )
        // The controller's replyCount is seeded from args.price.
        this.commentInputHelper.replyCount = args.price
        binding.textView.setOnClickListener {
            // Position -1 marks a reply to the main comment, which onReplyAdded maps to index 0;
            // the last flag tells the dialog whether the content author is the current user.
            commentInputHelper.openCommentDialog(
                -1, args.uid,
                args.commentId, args.nickName, -1,
                UserSessionHelper.isCurrentUser(args.authorUid)
            )
        }
        // 加载评论
        loadComments()
    }

    private fun loadComments() {
        // The request is subscribed on the IO scheduler, its results are delivered on the main
        // thread, and it is bound to the fragment's lifecycle.
        showLoadingView()
        ApiClient.getInstance().getContentService()
            .getCommentDetailList(
                CommentBody2(
                    args.commentId,
                    args.type
                )
            )
            .compose(SchedulerUtils.applyIoToMainScheduler())
            .compose(bindToLifecycle())
            .subscribe(
                object : FragmentApiObserver<ApiResponse2<CommentWrapper>>(this@HotCommentDetailFragment) {
                    override fun onSuccess(response: ApiResponse2<CommentWrapper>) {
                        showPlaceholderView()
                        // 添加主评论
                        response.body?.comment?.let {
                            // 清空主评论自带的回复列表
                            it.replyList?.clear()
                            // The main comment goes in first, and its num moves to a separate
                            // count bean at index 1 and is zeroed on the original; num 12 leaves
                            // the main row at 0 and the count row at 12.
                            comments.add(it)
                            // 额外的一项只用于显示回复总数
                            val extraBean = CommentNewBean()
                            extraBean.num = it.num
                            comments.add(extraBean)
                            // 移除列表内的评论回复数
                            it.num = 0
                        }
                        // 添加回复评论
                        response.body?.list?.let {
                            // Replies follow from index 2 onward, in the order the server returned
                            // them.
                            comments.addAll(it)
                        }
                        val adapter = CommentListAdapter(
                            this@HotCommentDetailFragment,
                            args.authorUid,
                            commentInputHelper,
                            comments,
                            commentListener,
                            args.hideMore
                        )
                        // initialize is called before the adapter is attached to the view.
                        adapter.initialize()
                        binding.recyclerView.adapter = adapter

                        // Kept in a field for the delayed scroll in onReplyRemoved; it stays null
                        // until a load succeeds, so that scroll does nothing before then.
                        layoutManager = LinearLayoutManager(context)
                        binding.recyclerView.layoutManager = layoutManager
                        // 间距装饰，过滤条件为第一项
                        binding.recyclerView.addItemDecoration(LinearSpacingDecoration(10, context).also { it.setFilter { parent, view -> isFirstItem(parent, view) } })
                        // 分隔线装饰，过滤条件为第一项
                        binding.recyclerView.addItemDecoration(
                            LinearDividerDecoration.Builder(context)
                                .setDividerSize(1)
                                .setColorRes(R.color.gray_e5e5e5)
                                .setFilter { parent, view -> isFirstItemValid(parent, view) }
                                .build()
                        )
                    }

                    private fun isFirstItem(
                        parent: RecyclerView,
                        view: View,
                    ): Boolean {
                        // getChildAdapterPosition gives -1 for a view with no adapter position, so
                        // this predicate is true only for the row at position 0.
                        return parent.getChildAdapterPosition(view) == 0
                    }

                    private fun isFirstItemValid(
                        parent: RecyclerView,
                        view: View,
                    ): Boolean {
                        val pos = parent.getChildAdapterPosition(view)
                        // Same test as isFirstItem, with an explicit check against -1.
                        return pos > -1 && pos == 0
                    }
                }
            )

    }

    /**
     * Item actions shared by every row; pos is an index into comments, where 0 is the main comment
     * and 1 is the count row.
     */
    private val commentListener = object : CommentItemHolder.CommentActions {
        override fun isBlocked(): Boolean {
            // Defers to the interface's own default.
            return super.isBlocked()
        }

        override fun getComment(pos: Int): CommentNewBean {
            // No bounds check is done here, unlike in onPraised and onPraiseChanged.
            return comments[pos]
        }

        // Removes the entry at pos after the index check: position 0 closes the screen, and any
        // other position deletes one reply.
        override fun onPraised(pos: Int, commentId: Long) {
            if (ListUtils.isValidIndex(comments, pos)) {
                if (pos == 0) {
                    // The total comes from the count row; with only the main comment loaded it is
                    // 0.
                    val count = if (1 < comments.size) comments[1].num else 0
                    // 主评论被删除：发送回复数事件后关闭页面
                    if (isSpecialType()) {
                        CommentEvent.postReplyAddedWithCount(this@HotCommentDetailFragment.hashCode(),
                            args.type,
                            args.typeId,
                            args.commentId,
                            -1L,
                            count)
                    } else {
                        CommentEvent.postCommentCount(this@HotCommentDetailFragment.hashCode(),
                            args.type,
                            args.typeId,
                            args.commentId,
                            +count)
                    }
                    // Finishing the host activity closes the screen after the event is posted.
                    activity?.finish()
                } else {
                    // Removing the item shifts later replies up by one, and bumpReplyCount then
                    // lowers the count row at index 1.
                    comments.removeAt(pos)
                    binding.recyclerView.adapter?.notifyItemRemoved(pos)
                    // 更新回复总数
                    bumpReplyCount(-1)
                    // 发送回复删除事件
                    if (isSpecialType()) {
                        CommentEvent.postReplyAddedWithCount(this@HotCommentDetailFragment.hashCode(),
                            args.type,
                            args.typeId,
                            args.commentId,
                            commentId,
                            0)
                    } else {
                        CommentEvent.postReplyUpdatedWithSequence(this@HotCommentDetailFragment.hashCode(),
                            args.type,
                            args.typeId,
                            args.commentId,
                            commentId)
                    }
                }
            }
        }

        override fun onPraiseChanged(pos: Int, commentId: Long, praised: Boolean) {
            if (ListUtils.isValidIndex(comments, pos)) {
                // The bean at pos is passed to CommentDialogController.setPraise with the new
                // state, and the row is then redrawn.
                CommentDialogController.setPraise(
                    praised,
                    comments[pos],
                )
                binding.recyclerView.adapter?.notifyItemChanged(pos)
                if (pos == 0) {// 主评论的点赞状态变化时发送事件
                    CommentEvent.postFlagChanged(this@HotCommentDetailFragment.hashCode(),
                        args.type,
                        args.typeId,
                        args.commentId,
                        praised)
                }
            }
        }

    }

    /**
     * Adds amount to the num of the count row at index 1 and redraws that row, so 7 with +1
     * becomes 8. It expects a successful load to have placed the count row there.
     */
    private fun bumpReplyCount(amount: Int) {
        val bean = comments[1]
        bean.num = bean.num + amount
        binding.recyclerView.adapter?.notifyItemChanged(1)
    }

    private fun isSpecialType(): Boolean {
        // 来源为 2 时使用另一组评论事件
        return args.from == 2
    }

    private fun setInputHint(isBlocked: Boolean) {
        // True shows inactive_blocked_hint; false shows the reply hint built in onCreate.
        binding.textView.hint = if (isBlocked) (getString(R.string.inactive_blocked_hint)) else hint
    }

    companion object {
        const val EXTRA_ARGS = "extraArgs"

        /**
         * Stores arg under EXTRA_ARGS, the key that onCreate reads back.
         */
        fun newInstance(arg: HotCommentDetailArgs): HotCommentDetailFragment {
            return HotCommentDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_ARGS, arg)
                }
            }
        }
    }
}
