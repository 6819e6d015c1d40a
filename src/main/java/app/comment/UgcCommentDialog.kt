/*
 * Shows a bottom-sheet dialog listing the comments of one item, identified by params.typeId, under
 * two server-paged tabs (types 1 and 2). onViewCreated reads the params from the arguments, builds
 * the adapter over the shared comments list and loads page 1. loadComments then replaces or
 * extends that list and swaps a loading, error or empty overlay inside frameLayout. EventBus
 * events for added replies and deleted comments patch the same list in place and shift
 * totalComments, which updateCountView displays and passes on to the listener. The EventBus and
 * sheet callback registrations made in onViewCreated are undone in onDestroyView.
 */
package app.comment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.agreement.LoginChecker
import app.databinding.ContainerBinding
import app.databinding.FragmentRefreshBinding
import app.databinding.FrameBinding
import app.databinding.ScrollContentBinding
import app.device.ApiResponse2
import api.ApiClient
import app.presenter.ApiCallback
import app.route.IntentExtras
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.ugc.video.detail.CommentData
import cn.org.dalrifen.solterex.ugc.video.detail.CommentTarget
import cn.org.dalrifen.solterex.ugc.video.detail.IdTriple
import cn.org.dalrifen.solterex.ugc.video.detail.UgcCommentListBody
import cn.org.dalrifen.solterex.ugc.video.detail.UgcCommentListData
import cn.org.dalrifen.solterex.ugc.video.detail.comment.UgcVideoCommentDialogParam
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.RecyclerViewUtils
import cn.org.dalrifen.solterex.utils.RefreshStateHelper
import cn.org.dalrifen.solterex.view.BaseBindingFragment2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UgcCommentDialog : BaseBindingFragment2<FragmentRefreshBinding>(), View.OnClickListener {

    /**
     * Lazy, so onViewCreated adds and onDestroyView removes the very same callback instance;
     * removal matches by reference.
     */
    val sheetCallback: BottomSheetBehavior.BottomSheetCallback by lazy {
        SheetCallback(this)
    }

    companion object {
        fun newInstance(
            params: UgcVideoCommentDialogParam,
            listener: CommentDialogListener?
        ): UgcCommentDialog {
            // Params travel in the arguments bundle, but the listener is only a field, so a
            // fragment recreated by the system has a null listener.
            val dialog = UgcCommentDialog()
            val arguments = Bundle()
            IntentExtras.putParcelableToBundle(
                arguments,
                params
            )
            dialog.arguments = arguments
            dialog.listener = listener
            return dialog
        }
    }

    /**
     * Read from the "params" argument in onViewCreated; if it is absent, the dialog dismisses
     * before any method below uses it.
     */
    private lateinit var params: UgcVideoCommentDialogParam

    /**
     * Holds the server's total after each successful load, plus the local deltas applied by
     * updateCommentCount.
     */
    private var totalComments = 0

    var listener: CommentDialogListener? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_refresh
    }

    /**
     * The one overlay (loading, error or empty) currently attached over the list, or null.
     */
    private var emptyView: View? = null

    /**
     * page is the tab type currently shown (1 or 2); nextPage is the page number the next
     * load-more will request for that tab.
     */
    private var page = 1
    private var nextPage = 1

    private val comments = mutableListOf<CommentData>()

    /**
     * Reloads page 1 of the tab currently shown; used by the overlays and by the refresh lambda.
     */
    private fun reloadFirstPage() {
        loadComments(page, 1)
    }

    fun setupRecyclerView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = CommentAdapter(
                context,
                this@UgcCommentDialog.childFragmentManager,
                this@UgcCommentDialog,
                params.typeId,
                params.dialogHeight,
                comments,
                object : CommentActionListener {
                    override fun onItemInserted(position: Int) {
                        RecyclerViewUtils.scrollToPosition(binding.recyclerView, position)
                        // A size of 1 after an insert means the list was empty, so the empty
                        // overlay is removed.
                        if (comments.size == 1) hideEmptyView()
                    }

                    override fun onCountChanged(count: Int) {
                        updateCommentCount(count)
                    }
                },
                ugcAuthorUid = params.authorUid
            )
        }
    }

    fun loadComments(type: Int, currentPage: Int) {
        // The loading overlay covers the list only when there is nothing to show, so a load-more
        // keeps the current items visible.
        if (comments.isEmpty()) showLoadingView()
        // The comment to pin on top is only requested once
        val currentReplyUid = params.replyUid
        // Cleared before the request, so later pages and retries no longer ask for the pinned
        // comment.
        params.replyUid = null
        val body = UgcCommentListBody(params.typeId, type, currentPage).apply {
            topCommentId = currentReplyUid
        }
        bindLifecycle(ApiClient.getInstance().getContentService().getMainCommentWithReplies(body))
            .subscribe(object : ApiCallback<ApiResponse2<UgcCommentListData>>(8, this@UgcCommentDialog) {
                override fun onError(msg: String, code: Int) {
                    super.onError(msg, code)
                    // A failure with items already shown leaves the list as it is; the error
                    // overlay appears only on an empty list.
                    if (comments.isEmpty()) showError(msg)
                }

                override fun onSuccess(response: ApiResponse2<UgcCommentListData>) {
                    // The tab only becomes current when its response arrives, and nextPage is
                    // always taken from the request. For example, on tab 1 with nextPage 3,
                    // selecting tab 2 or reloading tab 1 requests page 1. On success nextPage
                    // becomes 1, then 2 if the list is not at its end.
                    if (page != type) {
                        page = type
                        updateTabs()
                    }
                    nextPage = currentPage
                    val firstPage = currentPage == 1
                    // A first page replaces the list, for example after a tab switch, rather than
                    // appending to it.
                    if (firstPage) comments.clear()
                    val oldCount = comments.size
                    var newCount = 0
                    val items = response.body.listData
                    items?.run {
                        comments.addAll(items)
                        newCount = this.size
                        // Only the items just received are checked, so a pinned comment can be
                        // highlighted only on the page that carried topCommentId.
                        highlightComment(currentReplyUid, items)
                    }
                    val adapter = binding.recyclerView.adapter
                    // Going from or to nothing needs a full rebind, while appended pages are
                    // inserted as a range. For example, 20 shown plus 20 received gives
                    // notifyItemRangeInserted(20, 20). A first page always takes the full rebind,
                    // because the clear above leaves oldCount at 0.
                    if (oldCount == 0 || newCount == 0) adapter?.notifyDataSetChanged()
                    else adapter?.notifyItemRangeInserted(oldCount, newCount)
                    val mayBeEnd = response.body.isEnd
                    RefreshStateHelper.updateRefreshState(
                        binding.refreshLayout,
                        firstPage,
                        mayBeEnd,
                        true
                    )
                    if (!mayBeEnd) {
                        nextPage++
                    }
                    // The server's total replaces the count, dropping any local deltas applied
                    // since the last load.
                    totalComments = response.body.totalComment
                    updateCountView()
                    if (comments.isEmpty()) showEmptyView()
                    else hideEmptyView()
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReplyAdded(target: CommentTarget) {
        // Events for other items are ignored; position is matched against each top-level cid.
        if (params.typeId != target.commentId) return
        comments.forEachIndexed { index, item ->
            if (item.cid != target.position) return@forEachIndexed
            // The reply goes to the front of the children list. A null children list leaves both
            // the item and the count unchanged, and the loop stops at the first matching cid
            // either way.
            item.children?.add(0, target.comment)?.run {
                item.childrenNum += 1
                binding.recyclerView.adapter?.notifyItemChanged(index)
                updateCommentCount(1)
            }
            return
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentDeleted(triple: IdTriple) {
        // firstId names the item, thirdId the top-level comment, and secondId the comment actually
        // deleted.
        if (params.typeId != triple.firstId) return
        comments.forEachIndexed { index, item ->
            if (item.cid != triple.thirdId) return@forEachIndexed
            // A deleted top-level comment takes its replies with it
            if (triple.secondId == item.cid) {
                comments.removeAt(index)
                binding.recyclerView.adapter?.notifyItemRemoved(index)
                // The total drops by the comment plus its replies; for example, a comment with 3
                // replies lowers it by 4.
                updateCommentCount(-1 - item.childrenNum)
                return
            }
            item.children?.let { children ->
                for ((childrenIndex, child) in children.withIndex()) {
                    if (child.cid != triple.secondId) continue
                    children.removeAt(childrenIndex)
                    binding.recyclerView.adapter?.notifyItemChanged(index)
                    break
                }
            }
            // For a reply, both the parent's reply count and the total drop by one.
            item.childrenNum -= 1
            updateCommentCount(-1)
            return
        }
    }

    private fun showEmptyView() {
        detachView()
        val emptyBinding = FrameBinding.inflate(layoutInflater)
        // Tapping the empty overlay retries page 1 of the current tab.
        emptyBinding.root.setOnClickListener {
            reloadFirstPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        attachView(emptyBinding.root)
    }

    private fun showError(error: String) {
        detachView()
        val errorBinding = ScrollContentBinding.inflate(layoutInflater)
        errorBinding.descriptionText.text = error
        errorBinding.contentLayout.setBackgroundColor(CommonUtils.getColorById(R.color.white))
        errorBinding.contentLayout.setOnClickListener {
            reloadFirstPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        attachView(errorBinding.root)
    }

    private fun showLoadingView() {
        detachView()
        val loadingBinding = ContainerBinding.inflate(layoutInflater)
        attachView(loadingBinding.root)
    }

    /**
     * emptyView is cleared only when the view was attached to a parent.
     */
    fun detachView() {
        emptyView?.let { view ->
            (view.parent as? ViewGroup)?.run {
                removeView(view)
                emptyView = null
            }
        }
    }

    fun attachView(view: View?) {
        view ?: return
        // -1 is MATCH_PARENT in both directions, so the overlay covers the whole frame.
        binding.frameLayout.addView(view, FrameLayout.LayoutParams(-1, -1))
        emptyView = view
    }

    private fun hideEmptyView() {
        detachView()
    }

    fun selectTab(type: Int) {
        if (page == type) return
        loadComments(type, 1)
    }

    fun updateTabs() {
        // Tab 1 selects footerText and tab 2 selects noteView, matching the tabs that onClick
        // passes to selectTab.
        val isBusiness = page == 1
        binding.noteView.isSelected = !isBusiness
        binding.footerText.isSelected = isBusiness
    }

    fun updateCountView() {
        // A total of zero or less clears the text instead of showing a number.
        binding.subtitleView.text = if (totalComments > 0) totalComments.toString() else null
        listener?.onTotalCountChanged(totalComments)
        // Every count change on an empty list re-creates the empty overlay, replacing any overlay
        // already attached.
        if (comments.isEmpty()) showEmptyView()
    }

    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        return (dialog as? BottomSheetDialog)?.behavior
    }

    fun retryLoad() {
        // The adapter's comment view is refreshed only when the login check passes.
        if (LoginChecker.checkLogin()) (binding.recyclerView.adapter as? CommentAdapter)
            ?.refreshCommentView()
    }

    /**
     * count is a delta: positive when comments are added, negative when they are removed. The
     * listener receives the delta, while onTotalCountChanged receives the new total.
     */
    fun updateCommentCount(count: Int) {
        totalComments += count
        updateCountView()
        listener?.onCountChanged(count)
    }

    fun highlightComment(replyUid: Long?, comments: List<CommentData>) {
        // Only the first item and its children are checked. For example, if replyUid matches the
        // second child of comments[0], comments[0] itself gets showHighlight.
        if (replyUid == null || comments.isEmpty()) return
        if (comments[0].cid == replyUid) comments[0].showHighlight = true
        else comments[0].children?.forEach {
            if (it.cid == replyUid) {
                comments[0].showHighlight = true
                return
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.setOnClickListener(this)
        binding.noteView.setOnClickListener(this)
        binding.footerText.setOnClickListener(this)
        binding.textButton.setOnClickListener(this)
        binding.refreshLayout.run {
            // The lambda given to u0 requests nextPage of the current tab, and the one given to c0
            // reloads page 1.
            l0(true)
            S(true)
            u0 {
                loadComments(page, nextPage)
            }
            c0 {
                reloadFirstPage()
            }
        }
        updateTabs()
        (arguments?.getParcelable<Parcelable>("params") as? UgcVideoCommentDialogParam)?.let {
            params = it
        }
        // Added before the params check, so the callback is registered even when the dialog
        // dismisses right below; onDestroyView removes it.
        getBehavior()?.addBottomSheetCallback(sheetCallback)
        if (!::params.isInitialized) {
            showToastByRes(R.string.error_info)
            dismiss()
            return
        }
        setupRecyclerView()
        reloadFirstPage()
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Registered only once params is known to be set, since both event handlers read
        // params.typeId.
        EventBusHelper.register(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The close image dismisses, noteView and footerText switch to tabs 2 and 1, and
        // textButton goes through retryLoad.
        if (v == binding.image) dismiss()
        else if (v == binding.noteView) selectTab(2)
        else if (v == binding.footerText) selectTab(1)
        else if (v == binding.textButton) retryLoad()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val bottomDialog = getBehavior()
        bottomDialog?.removeBottomSheetCallback(sheetCallback)
        EventBusHelper.unregister(this)
    }

    class SheetCallback(private val dialog: UgcCommentDialog) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Reports the sheet's current y position to the listener on every slide step.
            dialog.listener?.onSlide(bottomSheet.y)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.J0(false)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.run {
            layoutParams?.run {
                // The sheet's height is taken from params on every start.
                height = params.dialogHeight
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is told after the base class has handled the dismissal.
        listener?.onDismiss()
    }
}
