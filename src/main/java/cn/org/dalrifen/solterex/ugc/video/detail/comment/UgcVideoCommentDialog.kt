/*
 * Shows a bottom sheet that lists and pages the comments for the item identified by param.typeId,
 * with a sort switch between latest and hottest. loadComments fetches a page, merges it into the
 * shared comments list that UgcCommentAdapter renders, and swaps one loading, empty or error
 * overlay in flContent through the placeholder helpers. EventBus reply events and adapter
 * callbacks edit the list in place and adjust commentNum, and slideCallback receives totals,
 * deltas, sheet positions and dismissal. onViewCreated must read the arguments before
 * setupRecyclerView and the first refresh, and onDestroyView undoes the sheet callback and
 * EventBus registration made there.
 */
package cn.org.dalrifen.solterex.ugc.video.detail.comment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.CommonLayoutLoadingBinding
import cn.org.dalrifen.solterex.databinding.LayoutErrorBinding
import cn.org.dalrifen.solterex.databinding.UgcCommentEmptyLayoutBinding
import cn.org.dalrifen.solterex.databinding.UgcVideoCommentDialogBinding
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.route.RouteParam
import cn.org.dalrifen.solterex.ugc.video.detail.AddCommentEvent
import cn.org.dalrifen.solterex.ugc.video.detail.CommentData
import cn.org.dalrifen.solterex.ugc.video.detail.DeleteCommentEvent
import cn.org.dalrifen.solterex.ugc.video.detail.UgcCommentListBody
import cn.org.dalrifen.solterex.ugc.video.detail.UgcCommentListData
import cn.org.dalrifen.solterex.user.operation.UserOperateConstants
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.RecyclerViewHelper
import cn.org.dalrifen.solterex.utils.SrlRefreshHelper
import cn.org.dalrifen.solterex.view.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 视频点评列表弹窗
 */

class UgcVideoCommentDialog : BaseBottomSheetDialogFragment<UgcVideoCommentDialogBinding>(),
    View.OnClickListener
{

    // Filled in onViewCreated from the "params" argument; if it is absent the dialog shows a toast
    // and dismisses before building the list or loading.
    private lateinit var param: UgcVideoCommentDialogParam

    //评论总数
    private var commentNum = 0

    // The single overlay currently in flContent; every show method removes it first, so at most
    // one overlay is tracked at a time.
    private var placeholderView: View? = null

    // Set by new() on the instance rather than through the arguments bundle; every use is
    // null-safe.
    var slideCallback:ISlideCallback? = null

    //评论排序筛选： 1最新， 2 最热
    private var sortType = 1
    // Page to request on load-more: after a successful load it becomes the loaded page, plus one
    // unless the server reports the end, e.g. page 1 not at the end leaves 2.
    private var pageNum = 1
    // The same list object is passed to UgcCommentAdapter, so each in-place change here is
    // followed by an adapter notify call.
    private val comments = mutableListOf<CommentData>()
    // sortType itself changes only when the page-1 request succeeds, so a failed switch leaves the
    // old tab selected.
    private fun changeSortType(type: Int) {
        if (sortType == type) return
        loadComments(type, 1)
    }

    // Type 1 selects the latest tab; any other value selects the hottest tab.
    private fun updateTabState() {
        val sortLatest = sortType == 1
        mBinding.tvHottest.isSelected = !sortLatest
        mBinding.tvLatest.isSelected = sortLatest
    }

    // A total of zero or less clears the counter text instead of showing "0".
    private fun updateCommentNum() {
        mBinding.tvCommentNum.text = if (commentNum > 0) "$commentNum" else null
        slideCallback?.setTotalComment(commentNum)

        if (comments.isEmpty()) {
            showEmptyView()
        }
    }

    // Tapping the empty layout reloads page 1 with the current sort.
    private fun showEmptyView() {
        removePlaceholderView()
        val emptyViewBinding = UgcCommentEmptyLayoutBinding.inflate(layoutInflater)
        emptyViewBinding.root.setOnClickListener {
            refresh()
        }
        addPlaceholderView(emptyViewBinding.root)
    }

    // msg comes from the request's onError; tapping the layout retries page 1.
    private fun showErrorView(msg: String) {
        removePlaceholderView()
        val errorViewBinding = LayoutErrorBinding.inflate(layoutInflater)
        errorViewBinding.tvErrorTips.text = msg
        errorViewBinding.llError.setBackgroundColor(DSUtils.getColor(R.color.white))
        errorViewBinding.llError.setOnClickListener {
            refresh()
        }
        addPlaceholderView(errorViewBinding.root)
    }

    private fun showLoadingView() {
        removePlaceholderView()
        val loadingViewBinding = CommonLayoutLoadingBinding.inflate(layoutInflater)
        addPlaceholderView(loadingViewBinding.root)
    }

    private fun hideLoadingView() {
        removePlaceholderView()
    }

    // The overlay fills flContent and is remembered so the next show or hide call can remove it.
    private fun addPlaceholderView(view: View?) {
        if (view == null) return
        mBinding.flContent.addView(view, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        )
        placeholderView = view
    }

    // If the tracked view has no ViewGroup parent, it returns without clearing placeholderView.
    private fun removePlaceholderView() {
        val view = placeholderView ?: return
        val parent = view.parent
        if (parent !is ViewGroup) return
        parent.removeView(view)
        placeholderView = null
    }

    // Only the first item of a page is checked: it gets showHighlight when its own cid or one of
    // its children's cids matches, e.g. id 42 with first item 7 holding child 42 highlights item
    // 7.
    private fun highlightComment(highlingCommentId: Long?, list: List<CommentData>) {
        if (highlingCommentId == null || list.isEmpty()) return
        val commentData = list[0]
        if (commentData.cid == highlingCommentId) {
            commentData.showHighlight = true
            return
        }
        val children = commentData.children
        if (children.isNullOrEmpty()) return
        for (child in children) {
            if (child.cid != highlingCommentId) continue
            commentData.showHighlight = true
            return
        }
    }

    // Reloads page 1 with the current sort; used by pull-to-refresh, the empty and error overlays,
    // and the first load.
    private fun refresh() {
        loadComments(sortType, 1)
    }

    // num is a delta, positive for added comments and negative for removed ones; the same delta is
    // forwarded to slideCallback.
    private fun updateCommentCount(num: Int) {
        commentNum += num
        updateCommentNum()

        slideCallback?.onCommentChange(num)
    }

    // The hottest tab maps to sort type 2 and the latest tab to sort type 1.
    override fun onClick(v: View?) {
        if (v == mBinding.ivCloseComment) {
            dismiss()
        } else if (v == mBinding.tvHottest) {
            changeSortType(2)
        } else if (v == mBinding.tvLatest) {
            changeSortType(1)
        } else if (v == mBinding.rtvComment) {
            comment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style is set in onCreate so it is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.UgcCommentBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        //不能垂直滑动拖拽
        if (dialog is BottomSheetDialog) {
            // Dragging is turned off, so the sheet does not follow vertical drag gestures.
            dialog.behavior?.isDraggable = false
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removes the same lazy callback instance that onViewCreated added.
        getBottomSheetBehavior()?.removeBottomSheetCallback(bottomSheetCallback)

        EventUitl.unregister(this)
    }

    override val layoutId: Int
        get() = R.layout.ugc_video_comment_dialog

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Tells the slide callback after the base dismissal handling has run.
        slideCallback?.onDismiss()
    }

    // Events for another typeId are ignored; pos counts top-level items to find the adapter
    // position of the replied comment, and a parent whose children list is null is left unchanged.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReplyCommentListAdd(event: AddCommentEvent) {
        if (param.typeId != event.typeId) return

        var pos = 0
        for (comment in comments) {
            if (comment.cid != event.repliedCommentId) {
                pos++
                continue
            }
            comment.children?.let { children ->
                children.add(0, event.comment)
                comment.childrenNum++
                mBinding.rvComment.adapter?.notifyItemChanged(pos)

                updateCommentCount(1)
            }

            break
        }
    }

    // Deleting the parent itself removes the whole thread and subtracts its replies plus one, e.g.
    // childrenNum 3 gives -4; otherwise the matching loaded reply is removed and the reply count
    // and total drop by one.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReplyCommentListDelete(event: DeleteCommentEvent) {
        if (param.typeId != event.typeId) return

        var pos = 0
        for (comment in comments) {
            if (comment.cid != event.repliedCommentId) {
                pos++
                continue
            }

            //删除的是主评论
            if (event.cid == comment.cid) {
                comments.removeAt(pos)
                mBinding.rvComment.adapter?.notifyItemRemoved(pos)

                updateCommentCount(-(comment.childrenNum + 1))

                return
            }

            var childPos = 0
            comment.children?.let { children ->
                for (child in children) {
                    if (child.cid == event.cid) {
                        children.removeAt(childPos)
                        mBinding.rvComment.adapter?.notifyItemChanged(pos)
                        break
                    }
                    childPos++
                }
            }

            // Runs after the child search, once the parent has matched.
            comment.childrenNum--
            updateCommentCount(-1)

            break
        }
    }

    // Returns null when the dialog is missing or is not a BottomSheetDialog.
    private fun getBottomSheetBehavior(): BottomSheetBehavior<FrameLayout>? {
        val dialog = dialog as? BottomSheetDialog
        return dialog?.behavior
    }

    // Lazy so the add and the remove calls refer to one instance; each slide reports the sheet's
    // current y position.
    private val bottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                slideCallback?.onSlide(bottomSheet.y)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {}
        }
    }

    override fun onStart() {
        super.onStart()
        // Sets the sheet container's height from param.dialogHeight each time the dialog starts.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.layoutParams?.height = param.dialogHeight
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ivCloseComment.setOnClickListener(this)
        mBinding.tvHottest.setOnClickListener(this)
        mBinding.tvLatest.setOnClickListener(this)
        mBinding.rtvComment.setOnClickListener(this)
        mBinding.srlRefresh.setEnableRefresh(true)
        mBinding.srlRefresh.setEnableLoadMore(true)
        mBinding.srlRefresh.setOnLoadMoreListener {
            loadComments(sortType, pageNum)
        }
        mBinding.srlRefresh.setOnRefreshListener {
            refresh()
        }

        updateTabState()

        (arguments?.getParcelable<Parcelable>("params") as? UgcVideoCommentDialogParam)?.let {
            param = it
        }

        // Registered before the parameter check, so onDestroyView's removal also pairs with it on
        // the early-dismiss path.
        getBottomSheetBehavior()?.addBottomSheetCallback(bottomSheetCallback)

        // Without parameters, the list setup, the first load and the EventBus registration are
        // skipped.
        if (!::param.isInitialized) {
            showToast(R.string.lack_of_necessary_parameters)
            dismiss()
            return
        }

        // The adapter needs param and must exist before refresh, because a successful load
        // notifies it.
        setupRecyclerView()
        refresh()

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        EventUitl.register(this)
    }

    private fun setupRecyclerView() {
        mBinding.rvComment.layoutManager = LinearLayoutManager(mBinding.rvComment.context)
        // Lets the adapter change the comment total and scroll the list; scrolling hides the
        // loading overlay when the list holds exactly one comment.
        val iCallback: ICallback = object : ICallback {
            override fun onCommentNumChange(commentNum: Int) {
                updateCommentCount(commentNum)
            }

            override fun scroll2Position(position: Int) {
                RecyclerViewHelper.scroll2Position(mBinding.rvComment, position)
                if (comments.size == 1) {
                    hideLoadingView()
                }
            }
        }
        mBinding.rvComment.adapter = UgcCommentAdapter(mBinding.rvComment.context,
            childFragmentManager, this, param.typeId, param.dialogHeight,
            comments, iCallback, authorUid = param.authorUid)
    }

    // The loading overlay is shown only when the list is empty, so refresh and load-more over
    // existing comments keep the list visible.
    private fun loadComments(type: Int, pageNum: Int) {
        if (comments.isEmpty()) {
            showLoadingView()
        }

        // The top comment id is sent with the next request only and then cleared, so later pages
        // and refreshes do not send it again.
        val topCommentId = param.topCommentId
        param.topCommentId = null

        ApiManager.getInstance().getKtServiceV2().ugcCommentList(UgcCommentListBody(param.typeId, type, pageNum).apply { this.topCommentId = topCommentId })
            .autoCompose()
            .subscribe(object : FlagCallbackWrapper<Result<UgcCommentListData>>(8, this) {
                override fun onSuccess(result: Result<UgcCommentListData>) {
                    // The requested sort becomes current only here, and the tabs follow it.
                    if (sortType != type) {
                        sortType = type
                        updateTabState()
                    }
                    this@UgcVideoCommentDialog.pageNum = pageNum

                    // Page 1 replaces the list, which covers both refresh and a sort change.
                    if (pageNum == 1) {
                        this@UgcVideoCommentDialog.comments.clear()
                    }
                    val oldSize = this@UgcVideoCommentDialog.comments.size
                    var addedSize = 0
                    result.body.listData?.let { addedList ->
                        this@UgcVideoCommentDialog.comments.addAll(addedList)
                        addedSize = addedList.size

                        highlightComment(topCommentId, addedList)
                    }

                    val adapter = mBinding.rvComment.adapter
                    // A full refresh is used when the list was empty or nothing arrived; otherwise
                    // only the new range is inserted, e.g. old size 20 plus 10 items inserts 10 at
                    // 20.
                    if (oldSize == 0 || addedSize == 0) {
                        adapter?.notifyDataSetChanged()
                    } else {
                        adapter?.notifyItemRangeInserted(oldSize, addedSize)
                    }

                    val isEnd = result.body.isEnd
                    SrlRefreshHelper.resetRefreshState(mBinding.srlRefresh, pageNum == 1, isEnd, true)
                    if (!isEnd) {
                        this@UgcVideoCommentDialog.pageNum++
                    }

                    // The server total replaces any count adjusted locally by events.
                    commentNum = result.body.totalComment
                    updateCommentNum()

                    if (this@UgcVideoCommentDialog.comments.isEmpty()) {
                        showEmptyView()
                    } else {
                        hideLoadingView()
                    }
                }

                // With comments already shown, a failure keeps the list and only the base handling
                // runs.
                override fun onError(msg: String, errorCode: Int) {
                    super.onError(msg, errorCode)

                    if (comments.isEmpty()) {
                        showErrorView(msg)
                    }
                }
            })
    }

    // Does nothing unless UserOperateConstants.checkOperate passes, then the adapter opens its own
    // comment flow.
    fun comment() {
        if (!UserOperateConstants.checkOperate()) {
            return
        }

        (mBinding.rvComment.adapter as? UgcCommentAdapter)?.comment()
    }

    companion object {

        /**
         * Packs the parameters into the arguments through RouteParam.putObj and attaches the
         * callback to the new instance.
         */
        fun new(
            p: UgcVideoCommentDialogParam,
            callback: ISlideCallback?
        ): UgcVideoCommentDialog {
            val fragment = UgcVideoCommentDialog()
            val args = Bundle()
            RouteParam.putObj(args, p)
            fragment.arguments = args
            fragment.slideCallback = callback
            return fragment
        }
    }
}
