package cn.org.dalrifen.solterex.course.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.detail.OpenTimeInfo
import app.course.detail.TypedItem
import app.route.RouteHelper
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog
import cn.org.dalrifen.solterex.course.bean.CourseInfoData
import cn.org.dalrifen.solterex.course.bean.VideoPointData
import cn.org.dalrifen.solterex.course.detail.assistant.CourseAssistantPopupData
import cn.org.dalrifen.solterex.course.detail.evaluate.CourseEvaluateData
import cn.org.dalrifen.solterex.course.suspend.ISupportSmallWindowPlay
import cn.org.dalrifen.solterex.course.suspend.SmallPlayWindow
import cn.org.dalrifen.solterex.course.suspend.SuspendController
import cn.org.dalrifen.solterex.databinding.CourseActivityCourseDetailBinding
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean
import cn.org.dalrifen.solterex.engine.video.VideoWrappView
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.customview.CourseTabLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import cn.org.dalrifen.solterex.course.detail.note.H5EditCourseData

/**
 * 课程详情页（路由 /app/courseDetail）：上方播放器，下方课程信息、目录、评论等条目，底部收藏、下载、购买。
 * The page only shows what [CourseDetailPresenterImpl] hands it; loading, playing and comments
 * live in the presenter, reachable from helpers through [view].
 */
@Route(path = "/app/courseDetail")
class CourseDetailActivity : BaseActivity(), CourseMainView, ISupportSmallWindowPlay {

    private lateinit var binding: CourseActivityCourseDetailBinding
    private lateinit var arg: CourseDetailArg

    /** The presenter; null before the page is set up and after it is destroyed. */
    var view: CourseDetailView? = null

    /** Id of the course shown; a catalog item may switch it before it is bound. */
    var typeId: Long = 0L

    var authGetCourseTaskTitle: String? = null

    /** Milliseconds of watching the experience task asks for. */
    var authGetCourseTaskTime: Long = 0L

    /** Runs once when the page goes away, then is dropped. */
    var leaveCallback: (() -> Unit)? = null

    private var adapter: CourseDetailAdapter? = null
    private var items: List<TypedItem> = emptyList()
    private var tabs: List<CourseDetailItem> = emptyList()
    private var selectedTab: Int? = null
    private var sheetExpanded = true
    private var catalogPopup: CourseCatalogPopup? = null
    private var sharePopup: PopupWindow? = null
    private var navigationEnabled = true
    private var playerLocked = false
    private var started = false
    private var videoProgress = 0L
    private val suspendController = SuspendController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val courseArg = readArg(intent)
        if (courseArg == null) {
            finish()
            return
        }
        arg = courseArg
        typeId = courseArg.typeId
        binding = CourseActivityCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSuccessViewWithParent(binding.llSuccess)
        binding.rvCourse.layoutManager = LinearLayoutManager(this)
        binding.rvCourse.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                this@CourseDetailActivity.onScrolled(recyclerView.computeVerticalScrollOffset())
            }
        })
        binding.ablHeader.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            sheetExpanded = offset == 0
        })
        binding.ctlAuchor.itemClick = object : CourseTabLayout.OnTabClickListener {
            override fun onTabSelected(position: Int) {
                selectTab(position)
            }
        }
        binding.ivTitleBack.setOnClickListener { onBackClicked() }
        binding.ivTitleShare.setOnClickListener { showSharePanel() }
        binding.tvBottomShare.setOnClickListener { showSharePanel() }
        binding.tvBottomCollect.setOnClickListener { view?.toggleFavorite() }
        binding.tvBottomDownload.setOnClickListener { view?.loadCatalogs() }
        binding.tvBottomBuy.setOnClickListener { view?.onBottomAction(CourseDetailPresenter.DOWNLOAD_CANCEL) }
        binding.tvBottomTry.setOnClickListener { view?.playTrySee() }
        binding.tvBottomEvaluate.setOnClickListener { view?.loadEvaluate() }
        binding.ivCloseRemindTips.setOnClickListener { binding.layoutRemindTip.visibility = View.GONE }
        showLoading()
        view = CourseDetailPresenterImpl(this, supportFragmentManager, courseArg, intent.getStringExtra(KEY_SOURCE))
        view?.loadCourse()
    }

    override fun onStart() {
        super.onStart()
        started = true
        view?.onStart()
    }

    override fun onResume() {
        super.onResume()
        view?.onResume()
    }

    override fun onStop() {
        started = false
        view?.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        catalogPopup?.dismiss()
        sharePopup?.dismiss()
        view?.release()
        view = null
        leaveCallback?.invoke()
        leaveCallback = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        onBackClicked()
    }

    // ── small window ──

    override fun isSupportSmallWindowPlayShow(): Boolean = false

    override fun checkSmallWindowPlayOnBackend() {
        leaveToSmallWindow()
    }

    /** With the small window switched on, the playing lesson moves into it as the page is left. */
    private fun leaveToSmallWindow() {
        suspendController.setInSmallWindow(SmallPlayWindow.isSmallPlayEnabled())
        view?.onPageLeave(binding.vwvVideo.getSmallWindowPlayController(), suspendController)
    }

    // ── catalog ──

    /**
     * Shows the catalog panel for the given items. With reopen, a panel already open is built
     * again so it shows the new selection.
     */
    @JvmOverloads
    fun showCatalog(list: List<CourseDetailItem>, reopen: Boolean = false) {
        val current = catalogPopup
        if (current != null && current.isShowing) {
            if (!reopen) return
            current.dismiss()
        }
        if (list.isEmpty() || isFinishing) return
        val popup = CourseCatalogPopup(this, list.map { it.catalog }, false, 0)
        catalogPopup = popup
        popup.showAtLocation(binding.root, Gravity.END or Gravity.TOP, 0, 0)
    }

    // ── CourseMainView ──

    override fun bindCourseInfo(courseInfoData: CourseInfoData, list: List<TypedItem>, courseDetailAdapter: CourseDetailAdapter, refresh: Boolean) {
        items = list
        courseInfoData.title?.let { setCourseTitle(it) }
        bindPrice(courseInfoData)
        // Bought and free courses are evaluated; the others are bought (or tried, when a lesson is free to try).
        val open = courseInfoData.accessState == 1 || courseInfoData.accessState == 3
        binding.tvBottomBuy.visibility = if (open) View.GONE else View.VISIBLE
        binding.tvBottomEvaluate.visibility = if (open) View.VISIBLE else View.GONE
        binding.tvBottomTry.visibility = if (view?.hasCurrentCatalog() == true) View.VISIBLE else View.GONE
        binding.tvBottomCollect.isSelected = courseInfoData.collected
        if (adapter !== courseDetailAdapter) {
            adapter = courseDetailAdapter
            binding.rvCourse.adapter = courseDetailAdapter
        } else if (refresh) {
            courseDetailAdapter.notifyDataSetChanged()
        }
        binding.llSuccess.visibility = View.VISIBLE
        hideEmptyView()
    }

    /** The course's label, its price (with the original price struck through) and how many learn it. */
    private fun bindPrice(info: CourseInfoData) {
        binding.tvLabel.text = info.label
        binding.tvLabel.visibility = if (info.label.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvNewPrice.text = if (info.price <= 0) getString(R.string.course_detail_info_free)
                else AppTextUtils.formatPriceWithUnit(info.price)
        binding.tvNewPrice.visibility = View.VISIBLE
        binding.tvOldPrice.text = AppTextUtils.formatPriceWithUnit(info.costPrice)
        binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvOldPrice.visibility = if (info.price > 0 && info.costPrice > info.price) View.VISIBLE else View.GONE
        binding.tvNum.text = if (info.pv <= 0) ""
                else getString(R.string.course_detail_info_study_people, CommonUtils.formatTenThousand(info.pv))
    }

    override fun checkAssistantPopup(courseAssistantPopupData: CourseAssistantPopupData): Boolean {
        // The assistant popup only shows over the page itself, never in full screen or while
        // leaving.
        return !isFinishing && started && !isFullScreen()
    }

    override fun collapseSheet() {
        binding.ablHeader.setExpanded(false, true)
    }

    override fun expandSheet() {
        binding.ablHeader.setExpanded(true, true)
    }

    override fun isSheetExpanded(): Boolean = sheetExpanded

    override fun getCatalogPosition(courseDetailItemCatalog: CourseDetailItemCatalog): Int {
        return items.indexOfFirst { it === courseDetailItemCatalog }
    }

    override fun getContentContainer(): ViewGroup? = binding.flRoot

    override fun getRootView(): View = binding.root

    /** The last progress the player reported through [updateProgress]; 0 before playing. */
    override fun getVideoPosition(): Long = videoProgress

    override fun hideBuffering() {
        binding.tvTips.visibility = View.GONE
    }

    override fun hideEmptyView() {
        binding.flNote.visibility = View.GONE
    }

    override fun hideTabs() {
        binding.ctlAuchor.visibility = View.GONE
    }

    override fun isFavorite(): Boolean = binding.tvBottomCollect.isSelected

    override fun isTabEnabled(tabIndex: Int): Boolean {
        return binding.ctlAuchor.visibility == View.VISIBLE && tabIndex >= 0 && tabIndex < tabs.size
    }

    override fun onBackClicked() {
        val popup = catalogPopup
        if (popup != null && popup.isShowing) {
            popup.dismiss()
            return
        }
        if (isFullScreen()) {
            binding.vwvVideo.setFullScreen(false)
            return
        }
        leaveToSmallWindow()
        finish()
    }

    override fun onFavoriteClicked() {
        binding.tvBottomCollect.isSelected = !binding.tvBottomCollect.isSelected
    }

    override fun onPlayerPrepared() {
        binding.ivCourseCover.visibility = View.GONE
        hideBuffering()
    }

    override fun onScrolled(offset: Int) {
        // The title bar fades in over the first 200 pixels of scrolling.
        binding.viewTitle.alpha = (offset / 200f).coerceIn(0f, 1f)
    }

    override fun scrollToPosition(position: Int, offset: Int) {
        if (position < 0) return
        (binding.rvCourse.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
    }

    override fun scrollToTop() {
        binding.rvCourse.scrollToPosition(0)
        expandSheet()
    }

    override fun selectTab(tabIndex: Int) {
        if (!isTabEnabled(tabIndex)) return
        binding.ctlAuchor.currentTab = tabIndex
        onTabSelectedChanged(tabIndex)
    }

    override fun onTabSelectedChanged(tabIndex: Int?) {
        selectedTab = tabIndex
    }

    override fun refreshTabs() {
        binding.ctlAuchor.setTabs(tabs.map { it.title.orEmpty() }, selectedTab ?: 0)
    }

    override fun setTabs(list: List<CourseDetailItem>) {
        tabs = list
        binding.ctlAuchor.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        refreshTabs()
    }

    override fun setCourseStatus(openTimeInfo: OpenTimeInfo) {
        val enabled = openTimeInfo.enable == true
        binding.tvRemind.text = openTimeInfo.msg
        binding.layoutRemindTip.visibility = if (enabled || openTimeInfo.msg.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun setCourseTitle(title: String) {
        binding.tvCourseTitle.text = title
        binding.tvPauseTitle.text = title
    }

    override fun setFooterVisible(visible: Boolean) {
        binding.clBottom.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setMuted(muted: Boolean) {
        binding.vwvVideo.isSelected = muted
    }

    override fun setNavigationEnabled(enabled: Boolean) {
        navigationEnabled = enabled
        binding.ivTitleBack.isEnabled = enabled
    }

    override fun setPlayerLocked(locked: Boolean) {
        playerLocked = locked
        binding.vwvVideo.setDragEnable(!locked)
        binding.vwvVideo.setLockShow(locked)
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.tvTips.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    override fun showDownloadBar() {
        binding.tvBottomDownload.visibility = View.VISIBLE
    }

    override fun showEvaluation(courseEvaluateData: CourseEvaluateData) {
        binding.tvBottomEvaluate.visibility = View.VISIBLE
        view?.updateEvaluate(courseEvaluateData)
    }

    override fun showLoading() {
        binding.llSuccess.visibility = View.INVISIBLE
        binding.tvTips.visibility = View.VISIBLE
    }

    override fun showRetryButton() {
        binding.tvTips.visibility = View.VISIBLE
        binding.tvTips.setOnClickListener {
            showLoading()
            view?.loadCourse()
        }
    }

    override fun showSharePanel() {
        view?.showShare()
    }

    override fun showVideoPoint(videoPointData: VideoPointData?, catalogId: Long?, position: Int?) {
        if (videoPointData == null) return
        binding.vwvVideo.seekTo(position ?: 0)
    }

    override fun updateProgress(progress: Int, max: Int) {
        videoProgress = progress.toLong()
    }

    // ── CommentCallback: the presenter holds the list ──

    override fun getComment(position: Int): CommentNewBean = view!!.getComment(position)

    override fun addComment(commentNewBean: CommentNewBean) {
        view?.addComment(commentNewBean)
    }

    override fun removeComment(position: Int, commentId: Long) {
        view?.removeComment(position, commentId)
    }

    override fun updateCommentLike(position: Int, commentId: Long, liked: Boolean) {
        view?.updateCommentLike(position, commentId, liked)
    }

    override fun removeReply(commentId: Long, replyId: Long) {
        view?.removeReply(commentId, replyId)
    }

    override fun addReply(replyComment: ReplyComment, position: Int, commentId: Long) {
        view?.addReply(replyComment, position, commentId)
    }

    // ── FullScreenShareView ──

    override fun getVideoView(): VideoWrappView = binding.vwvVideo

    override fun isFullScreen(): Boolean = binding.vwvVideo.isFullScreen()

    override fun setControlsVisible(visible: Boolean) {
        binding.tTitle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setShareEnabled(enabled: Boolean) {
        binding.ivTitleShare.isEnabled = enabled
        binding.tvBottomShare.isEnabled = enabled
        binding.vwvVideo.setShareShow(enabled)
    }

    /**
     * Lists the share channels at the given point; choosing one goes to the presenter with its
     * index, then onItemClick gets the index.
     */
    override fun showFullScreenShare(
        arrayList: ArrayList<ShareIconBean>?,
        x: Int,
        y: Int,
        function0: (() -> Unit)?,
        function1: ((Int) -> Unit)?
    ): PopupWindow? {
        val icons = arrayList ?: return null
        if (icons.isEmpty() || isFinishing) return null
        sharePopup?.dismiss()
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val popup = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        icons.forEachIndexed { index, icon ->
            list.addView(TextView(this).apply {
                text = icon.title
                setPadding(32, 24, 32, 24)
                setOnClickListener {
                    popup.dismiss()
                    view?.share(icon, index, function0, function1)
                }
            })
        }
        popup.isOutsideTouchable = true
        popup.showAtLocation(binding.root, Gravity.NO_GRAVITY, x, y)
        sharePopup = popup
        return popup
    }

    // ── asked by the presenter ──

    override fun isActive(): Boolean = !isFinishing && !isDestroyed

    override fun getContainer(): ViewGroup = binding.clRoot

    override fun hideProgress() {
        super.hideProgress()
        binding.tvTips.visibility = View.GONE
        binding.llSuccess.visibility = View.VISIBLE
    }

    override fun hideActivityBadge() {
        binding.ivJoinTrainingCamp.visibility = View.GONE
    }

    override fun showEmptyState() {
        binding.llSuccess.visibility = View.INVISIBLE
        binding.flNote.visibility = View.VISIBLE
    }

    override fun showLoadState(state: Int) {
        binding.tvTips.visibility = View.VISIBLE
        binding.llSuccess.visibility = View.VISIBLE
        binding.tvTips.tag = state
    }

    override fun onPlayStateRestored(changed: Boolean) {
        if (changed) binding.ivCourseCover.visibility = View.GONE
    }

    // ── NoteHostCallback: the note panels open in flNote ──

    override fun isFullScreen2(): Boolean = isFullScreen()

    override fun onFragmentAdded() {
        binding.flNote.visibility = View.VISIBLE
    }

    override fun hideNoteContainer() {
        binding.flNote.visibility = View.GONE
    }

    /** The edited course is saved by the note page itself; nothing here changes. */
    override fun onCourseEdited(h5EditCourseData: H5EditCourseData?) {}

    override fun onCancel() {}

    companion object {
        private const val KEY_ARG = "params"
        private const val KEY_SOURCE = "source"

        @JvmField
        val LAUNCHER = Launcher()

        private fun readArg(intent: Intent): CourseDetailArg? {
            return RouteHelper.getParams<CourseDetailArg>(intent)
                ?: intent.getParcelableExtra<Parcelable>(KEY_ARG) as? CourseDetailArg
        }

        /**
         * Fills an intent for this page: the given one (whose extras are kept) or a new one.
         */
        @JvmStatic
        fun createIntent(context: Context, arg: CourseDetailArg, intent: Intent?): Intent {
            val target = intent ?: Intent()
            target.setClass(context, CourseDetailActivity::class.java)
            target.putExtra(KEY_ARG, arg)
            if (context !is Activity) target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return target
        }

        @JvmStatic
        fun setIntent(context: Context, arg: CourseDetailArg, intent: Intent?): Intent {
            return createIntent(context, arg, intent)
        }

        @JvmStatic
        fun start(context: Context?, arg: CourseDetailArg) {
            val ctx = context ?: return
            ctx.startActivity(createIntent(ctx, arg, null))
        }

        /**
         * Opens the page for a downloaded course; the arg carries the download record.
         */
        @JvmStatic
        fun start3(context: Context, arg: CourseDetailArg) {
            start(context, arg)
        }
    }

    /** Opens the page again from the small window, in front of the current task. */
    class Launcher {
        fun start(context: Context, arg: CourseDetailArg) {
            val intent = createIntent(context, arg, null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            context.startActivity(intent)
        }
    }
}
