/*
 * Shows one medicine meeting: it reads the meeting's typeId and an anchor flag from the launch
 * intent, fetches the meeting detail and its report list in parallel, then fills the header, fee,
 * dates, address, HTML introduction, report list and anchor tabs. The load progress in state
 * controls whether sharing may start. The tab strip and the scroll position follow each other:
 * selecting a tab scrolls to its heading, and scrolling past the report heading selects the
 * matching tab. Like and collect buttons send the negated local flag to the server and flip the
 * flag only when the request succeeds.
 */
package cn.org.dalrifen.solterex.view.activity

import app.adapter2.BaseListAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Html
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.share.ShareBottomDialogParams
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.meeting.MeetingDetailParams
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.ShareStatsReporter
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.kt.requestForActivity
import cn.org.dalrifen.solterex.utils.DensityUtils
import cn.org.dalrifen.solterex.utils.DateUtils
import cn.org.dalrifen.solterex.utils.GsonUtils
import cn.org.dalrifen.solterex.utils.HandlerUtils
import cn.org.dalrifen.solterex.utils.PriceUtils
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.utils.webview.WebViewPreviewImg
import cn.org.dalrifen.solterex.view.customview.MyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import cn.org.dalrifen.solterex.databinding.HomeActivityMedicineMeetingDetailBinding
import app.network.body.CollectBody
import app.network.body.AttentionMedicineMeetingBody
import cn.org.dalrifen.solterex.network.body.MedicineMeetingDetailBody
import cn.org.dalrifen.solterex.network.body.MedicineMeetingDetailData
import cn.org.dalrifen.solterex.network.body.MedicineMeetingReportBody
import cn.org.dalrifen.solterex.network.body.MedicineMeetingReportData
import image.ImageLoader
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import app.presenter.ErrorToastApiObserver
import prefs.PreferenceUtils
import app.device.ApiResponse
import app.device.ApiResponse2
import cn.org.dalrifen.solterex.network.base.ListData
import cn.org.dalrifen.solterex.network.base.Result
import app.route.RouteHelper
import app.route.Router
import com.google.android.material.appbar.AppBarLayout
import share.ShareBottomDialog
import share.ShareCallback
import share.ShareChannelManager
import share.ShareHelper
import app.webview.WebViewHelper

/**
 * Opened through the router path below or through start/createIntent, which pass a
 * MeetingDetailParams.
 */
@Route(path = "/app/meetingDetail")
class MedicineMeetingDetailActivity : BaseActivity() {
    private lateinit var binding: HomeActivityMedicineMeetingDetailBinding
    /**
     * Two placeholders until onCreate loads the tab titles from resources; index 1 is later
     * rewritten with the report count.
     */
    private var tabTitles: Array<String> = arrayOf("", "")
    /**
     * Shared by the adapter and ItemClickListener, so positions in the list map directly to
     * entries here; loadData appends the fetched reports.
     */
    private val items = ArrayList<MedicineMeetingReportData>()
    /**
     * When true, both onCreate and PageLoadClient jump the scroll view to the report heading.
     */
    private var scrollToAnchor = false
    /**
     * Stays -1 if no params arrive; every request on this page sends it.
     */
    private var typeId: Long = -1L
    /**
     * Stays null until a detail arrives whose shareUrl starts with "http".
     */
    private var shareBean: ShareBean? = null
    /**
     * One of the STATE_ constants; loadData sets REQUESTING, fetchMeetingData or the failure
     * callback sets the result.
     */
    private var state = STATE_DEFAULT
    /**
     * Empty until a detail loads; the app bar listener skips the collapsed title while it is
     * empty.
     */
    private var title: String = ""
    private var imagePreview: WebViewPreviewImg? = null
    /**
     * Created at most once so the first-time tip is hidden by a single runnable, removed in
     * onDestroy.
     */
    private var hideTipRunnable: Runnable? = null
    private val handler = Handler()
    /**
     * liked and collected mirror the server flags; the toggles send their negation.
     */
    private var liked: Boolean = false
    private var collected: Boolean = false
    /**
     * Channel names joined with a full-width comma.
     */
    private var keywords: String = ""
    private val ids = ArrayList<Long>()
    private val names = ArrayList<String>()

    /**
     * Attached on each successful load, after the introduction HTML finishes loading.
     */
    private inner class PageLoadClient(activity: MedicineMeetingDetailActivity) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            imagePreview?.scanImages()
            // The jump is posted 10 ms later so the report heading's top is read after the loaded
            // page may have changed the layout.
            if (scrollToAnchor)
                handler.postDelayed({
                    binding.nestedScroolView.scrollTo(0, binding.tvReport.top)
                }, 10)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityMedicineMeetingDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Params arrive either as a JSON extra or as a parcelable "params" extra
        val json = RouteHelper.getRouteExtra(intent)
        // A malformed JSON extra is logged and treated as absent, falling back to the parcelable
        // extra.
        var params: MeetingDetailParams? = if (!json.isNullOrEmpty()) {
            try {
                GsonUtils.getGson().fromJson(json, MeetingDetailParams::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null
        if (params == null) {
            params = intent.getParcelableExtra<Parcelable>("params") as? MeetingDetailParams
        }
        // With neither extra, typeId stays -1 and no anchor jump happens.
        params?.let {
            typeId = it.typeId
            scrollToAnchor = it.anchor
        }
        val activity = this@MedicineMeetingDetailActivity
        setSuccessViewWithParent(binding.clContent)
        // Tapping the error view retries the whole load.
        setOnErrorViewClickListener(object : OnErrorViewClickListener {
            override fun onViewClick(type: ViewType?) {
                loadData()
            }
        })
        val titleView = binding.btvTitle
        titleView.setOnLeftClickListener { finish() }
        titleView.setOnRightClickListener { showShareDialog(SHARE_FROM_TITLE) }
        titleView.getRightView().setPadding(DensityUtils.dp2px(8), 0, DensityUtils.dp2px(10), 0)
        // Example: with totalScrollRange 300, offset -200 shows the fixed page title, while -300
        // counts as fully collapsed and shows the meeting title.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (Math.abs(verticalOffset) < binding.appBarLayout.totalScrollRange)
                titleView.setTitle(R.string.title_meeting_detail)
            else {
                if (title.isEmpty()) return@OnOffsetChangedListener
                titleView.setTitle(title)
            }
        })
        tabTitles = resources.getStringArray(R.array.meeting_detail_tabs)
        setupTabs()
        val tabView = binding.ctlAnchorIndicator
        tabView.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {}

            override fun onTabSelect(position: Int) {
                // Collapsing without animation first makes the scroll target the heading's
                // position as laid out with the bar collapsed.
                binding.appBarLayout.setExpanded(false, false)
                when (position) {
                    0 -> {
                        binding.nestedScroolView.scrollTo(0, binding.tvDetail.top)
                    }
                    1 -> {
                        binding.nestedScroolView.scrollTo(0, binding.tvReport.top)
                    }
                }
            }
        })
        val recyclerView = binding.myRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = MeetingReportAdapter(ItemClickListener(activity), activity, recyclerView, items)
        binding.imgShare.setOnClickListener {
            if (shareBean != null) showShareDialog(SHARE_FROM_BOTTOM)
            else
                showToast(R.string.toast_toast_share_no_mini_url)
        }
        binding.imgFavorite.setOnClickListener { toggleCollect() }
        binding.btnAttention.setOnClickListener {
            if (liked)
                AlertDialog.Builder(activity, R.style.AlertDialogTheme).setMessage(R.string.content_unlike_confirm_message)
                    .setNegativeButton(activity.getString(R.string.content_unlike_confirm_ok)) { dialog, _ ->
                        toggleLike()
                        dialog.dismiss()
                    }
                    .setPositiveButton(activity.getString(R.string.face_negative_title), null).show()
            else
                toggleLike()
        }
        // On first layout the heading's top may not be final; PageLoadClient repeats this jump
        // once the page has loaded.
        if (scrollToAnchor) {
            binding.appBarLayout.setExpanded(false, false)
            binding.nestedScroolView.scrollTo(0, binding.tvReport.top)
            tabView.setCurrentTab(1)
        }
        // Example with tvReport.top at 800: scrolling down from 810 selects tab 1; scrolling up
        // from 790 selects tab 0; unchanged tabs are not set again.
        binding.nestedScroolView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY) {
                if (oldScrollY >= binding.tvReport.top && tabView.currentTab != 1) {
                    tabView.currentTab = 1
                }
            } else if (scrollY < oldScrollY) {
                if (oldScrollY < binding.tvReport.top && tabView.currentTab != 0) {
                    tabView.currentTab = 0
                }
            }
        })
        // The WebView is configured and its image bridge attached before loadData can load HTML
        // into it.
        initWebView()
        loadData()
    }

    /**
     * Releases the image preview and drops a pending tip-hiding runnable so it cannot run after
     * destruction.
     */
    override fun onDestroy() {
        imagePreview?.release()
        HandlerUtils.removeCallbacks(handler, hideTipRunnable)
        super.onDestroy()
    }

    /**
     * Sends the negated flag; the local state and button change only on success, and failures are
     * toasted by the observer.
     */
    fun toggleLike() {
        bindLifecycle(ApiClient.getInstance().getContentService().subscribeMeeting(AttentionMedicineMeetingBody(typeId, !liked)))
                .subscribe(object : ErrorToastApiObserver<ApiResponse>(this@MedicineMeetingDetailActivity) {
                    override fun onSuccess(t: ApiResponse) {
                        setLiked(!liked)
                    }
                })
    }

    /**
     * Sends the negated collect flag with typeId; the flag, toast and icon change only on success.
     */
    fun toggleCollect() {
        bindLifecycle(ApiClient.getInstance().getContentService().collect(CollectBody(typeId, !collected, 14)))
                .subscribe(object : ErrorToastApiObserver<ApiResponse>(this@MedicineMeetingDetailActivity) {
                    override fun onSuccess(t: ApiResponse) {
                        collected = !collected
                        showToast(if (collected) R.string.toast_success_collection_opt else R.string.toast_success_not_collection_opt)
                        binding.imgFavorite.isSelected = collected
                    }
                })
    }

    /**
     * Category 0 formats the time, 1 and 2 give fixed labels, any other value gives the generic
     * report label; the adapter passes a report's liveStatus here.
     */
    fun getReportTitle(category: Int, time: Long): String {
        return when (category) {
            0 -> DateUtils.getMedicineMeetingReportStartTimeStr(this, time)
            1 -> resources.getString(R.string.meeting_after_meeting)
            2 -> resources.getString(R.string.meeting_post_meeting)
            else -> resources.getString(R.string.report)
        }
    }

    /**
     * Opens routerUrl, falling back to linkUrl when it is null.
     */
    private inner class ItemClickListener(private val activity: MedicineMeetingDetailActivity) : BaseListAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            val report = items[position]
            Router.open(report.routerUrl ?: report.linkUrl)
        }
    }

    private inner class MeetingReportAdapter(clickListener: ItemClickListener, private val activity: MedicineMeetingDetailActivity, private val view: MyRecyclerView, list: ArrayList<MedicineMeetingReportData>) :
            BaseListAdapter<MedicineMeetingReportData>(list, R.layout.item_report_small, clickListener) {
        /**
         * Type 7 rows show a label built from liveStatus and startTime instead of content; types 1
         * and 5 hide both dots and the label, and other types show the label, with a separate text
         * for type 2.
         */
        override fun convert(holder: BaseListAdapter<MedicineMeetingReportData>.BaseViewHolder, viewType: Int, position: Int) {
            val report = items[position]
            holder.setText(R.id.tv_title, report.title)
            holder.getView<ImageView>(R.id.iv_pic).load(report.coverpicUrl, cornerRadius = DensityUtils.dp2px(4f), placeholderRes = R.mipmap.default_oval_image)
            val category = report.type
            val dotFirst = holder.getView<ImageView>(R.id.dot_first)
            val dotSecond = holder.getView<ImageView>(R.id.dot_second)
            val lbl = holder.getView<TextView>(R.id.tv_model)
            val expert: String = if (category == 7) {
                getReportTitle(report.liveStatus, report.startTime)
            } else
                report.content
            holder.setText(R.id.tv_report_experts, expert)
            if (category == 1
                    || category == 5) {
                dotFirst.visibility = View.GONE
                dotSecond.visibility = View.GONE
                lbl.visibility = View.GONE
            } else {
                dotFirst.visibility = View.VISIBLE
                dotSecond.visibility = View.VISIBLE
                lbl.visibility = View.VISIBLE
                lbl.text = view.resources.getString(if (category == 2) R.string.tv_after_meeting_discuss else R.string.tv_after_meeting_learn)
            }
        }
    }

    /**
     * Marks the page as requesting, then hands fetchMeetingData to requestForActivity; the
     * verifySuccess callback shows the network error layout, marks the fetch failed and returns
     * false.
     */
    fun loadData() {
        state = STATE_REQUESTING
        requestForActivity({ fetchMeetingData() },
                14,
                verifySuccess = { _, _ ->
                    showErrorLayout(NET_ERROR)
                    state = STATE_FETCH_FAILED
                    false
                },
                onPostSuccess = { response, data ->
                    data?.detail?.let {
                        title = it.title
                        ImageLoader.getInstance().loadDefault(it.coverpicUrl, binding.sdvCover)
                        binding.tvMmTitle.text = title
                        // Example: min 0 and max 0 hides the fee; min 100 and max 0 shows one
                        // price; min 100 and max 500 shows a range.
                        if (it.minFee == 0 && it.maxFee == 0) {
                            binding.tvFee.visibility = View.GONE
                        } else if (it.maxFee == 0) {
                            binding.tvFee.text = String.format(resources.getString(R.string.meeting_fee), PriceUtils.formatPrice(it.minFee))
                        } else {
                            binding.tvFee.text = String.format(resources.getString(R.string.meeting_fee_range), PriceUtils.formatPrice(it.minFee), PriceUtils.formatPrice(it.maxFee))
                        }
                        binding.tvTime.text = DateUtils.getYMD(it.startTime) + "-" + DateUtils.getYMD(it.endTime)
                        binding.tvAddress.text = it.address
                        // With reports, the list is shown and tab 1 gets the count, which needs a
                        // tab rebuild; otherwise the default report HTML is shown, with null
                        // treated as empty.
                        if (it.childNum > 0) {
                            binding.myRecyclerView.visibility = View.VISIBLE
                            tabTitles[1] = String.format(resources.getString(R.string.meeting_report_count), it.childNum)
                            setupTabs()
                        } else {
                            binding.tvNoReportDes.visibility = View.VISIBLE
                            binding.tvNoReportDes.text = Html.fromHtml(it.defaultReport ?: "")
                        }
                        val webView = binding.webView
                        webView.webViewClient = PageLoadClient(this)
                        WebViewHelper.loadArticleHtml(webView, it.introduce)
                        collected = it.collected
                        binding.imgFavorite.isSelected = collected
                        setLiked(it.focus)
                        // A shareUrl not starting with "http" keeps the previous bean, which is
                        // null on a first load, so the bottom share button then shows a toast.
                        shareBean = if (it.shareUrl.startsWith("http")) ShareBean(title, it.shareBrief, it.coverpicUrl, it.shareUrl) else shareBean
                        // Example: channels ["A", "B"] become "A，B"; the last separator is
                        // removed, and an empty list gives "".
                        val builder = StringBuilder()
                        for (name in it.channelList)
                            builder.append(name + "，")
                        if (builder.isNotEmpty()) {
                            builder.deleteCharAt(builder.length - 1)
                        }
                        keywords = builder.toString()
                        // Appended, not replaced.
                        ids.addAll(it.channelIdList)
                        names.addAll(it.channelList)
                        // The flag is cleared as soon as the tip is shown, so it appears only on
                        // the first visit; the tip hides after 5000 ms.
                        val firstTimeTip = PreferenceUtils.getBoolean("config", "SP_KEY_IS_FIRSE_TO_MEDICINE_MEETING_DETAIL", true)
                        if (firstTimeTip) {
                            binding.tvHint.visibility = View.VISIBLE
                            PreferenceUtils.putBoolean("config", "SP_KEY_IS_FIRSE_TO_MEDICINE_MEETING_DETAIL", false)
                            if (hideTipRunnable == null) {
                                val runnable = Runnable { binding.tvHint.visibility = View.GONE }
                                hideTipRunnable = runnable
                                HandlerUtils.postDelayed(handler, runnable, 5000L)
                            }
                        }
                    }
                    if (!data?.errorMsg.isNullOrBlank()) {
                        showToast(data?.errorMsg)
                    }
                    if ((data?.reports?.size ?: 0) > 0) {
                        // Non-null here because the size check above passed.
                        items.addAll(data?.reports!!)
                    }
                    showSuccessView()
                })
    }

    // Loads the meeting detail and its report list in parallel and merges them into one response
    private suspend fun fetchMeetingData(): ApiResponse2<MeetingDetailResult> {
        // Both launches run concurrently and coroutineScope returns only after both finish; an
        // exception from the detail request is not caught here, so it leaves the scope and cancels
        // the report request.
        var meetingResult: Result<MedicineMeetingDetailData>? = null
        var reportResult: Result<ListData<MedicineMeetingReportData>>? = null
        var reportError: String? = null
        val service = ApiManager.getInstance().ktServiceV2
        coroutineScope {
            launch {
                meetingResult = service.getMeetingDetail(MedicineMeetingDetailBody(typeId))
            }
            launch {
                // A failed report request does not fail the whole response.
                reportResult = try {
                    service.getMedicineMeetingReportList(MedicineMeetingReportBody(typeId))
                } catch (e: Exception) {
                    reportError = e.message
                    null
                }
            }
        }
        val response = ApiResponse2<MeetingDetailResult>()
        val meeting = meetingResult
        val detail = meeting?.body
        // A missing or unsuccessful detail yields code -1 when there is no result, the server
        // message, and an empty placeholder body so callers never get a null body.
        if (meeting == null || !meeting.isSuccess || detail == null) {
            response.code = meeting?.code ?: -1
            response.msg = meeting?.msg
            response.body = MeetingDetailResult("", MedicineMeetingDetailData(channelIdList = ArrayList(), channelList = ArrayList()), ArrayList())
        } else {
            response.code = meeting.code
            response.time = meeting.time
            val reports: MutableList<MedicineMeetingReportData> = ArrayList()
            // A failed report request leaves its message in errorMsg and the report list empty.
            val report = reportResult
            // Starts with the exception message; an unsuccessful report result replaces it with
            // the server message when one is present.
            var errorMsg = reportError ?: ""
            if (report == null || !report.isSuccess) {
                report?.msg?.let { errorMsg = it }
            } else {
                report.body?.list?.let { reports.addAll(it) }
            }
            response.body = MeetingDetailResult(errorMsg, detail, reports)
        }
        // Recorded here, after the merge, so sharing becomes available only once the merged
        // response reports success.
        state = if (response.isSuccess()) STATE_FETCH_SUCCEEDED else STATE_FETCH_FAILED
        return response
    }

    /**
     * Turns off caching, uses narrow-column layout and UTF-8, and attaches the image-preview JS
     * bridge that PageLoadClient later scans with.
     */
    private fun initWebView() {
        val webView = binding.webView
        WebViewHelper.setupWebView(webView)
        webView.setVerticalScrollBarEnabled(false)
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webView.settings.databaseEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.defaultTextEncodingName = "UTF-8"
        imagePreview = WebViewPreviewImg(webView)
        imagePreview!!.attachJsBridge(this)
    }

    /**
     * Builds one icon-less tab per title; it must run again whenever tabTitles changes for the
     * strip to show it.
     */
    fun setupTabs() {
        val tabs = ArrayList<CustomTabEntity>()
        for (value in tabTitles)
            tabs.add(object : CustomTabEntity {
                override fun getTabTitle(): String = value
                override fun getTabSelectedIcon(): Int = 0
                override fun getTabUnselectedIcon(): Int = 0
            })
        binding.ctlAnchorIndicator.setTabData(tabs)
    }

    /**
     * Returns early when unchanged; because liked starts false, a first call with false leaves the
     * button as laid out.
     */
    fun setLiked(isLiked: Boolean) {
        if (liked == isLiked) return
        liked = isLiked
        binding.btnAttention.isSelected = isLiked
        binding.btnAttention.setText(if (isLiked) R.string.liked else R.string.like)
    }

    /**
     * Only a finished fetch can share: default or requesting shows a loading toast, and a failed
     * fetch shows a no-URL toast.
     */
    private fun showShareDialog(position: Int) {
        if (state == STATE_DEFAULT || state == STATE_REQUESTING) {
            showToast(R.string.content_loading)
            return
        }
        if (state == STATE_FETCH_FAILED) {
            showToast(R.string.toast_no_share_url)
            return
        }
        val items = ShareChannelManager.getInstance().getShareConfig().getDefaultConfig()
        val shareHelper = ShareHelper(this, shareBean, object : ShareCallback() {
            override fun onIconClick(iconType: Int) {
                // Each share icon click is recorded against this meeting's typeId.
                ShareStatsReporter.report(iconType, 11, typeId, 0)
            }
        })
        // A picked icon goes to the helper, then the dialog closes even if state was already
        // saved.
        val dialog = ShareBottomDialog.newInstance(ShareBottomDialogParams(shareList = items)) { fragment, bean ->
            shareHelper.handleIconClick(bean)
            fragment.dismissAllowingStateLoss()
        }
        dialog.show(supportFragmentManager, "share_dlg")
    }

    companion object {
        /**
         * The SHARE_ values tell where a share dialog was requested from; the STATE_ values track
         * load progress.
         */
        private const val SHARE_FROM_TITLE = 1
        private const val SHARE_FROM_BOTTOM = 2
        private const val STATE_DEFAULT = 0
        private const val STATE_REQUESTING = 1
        private const val STATE_FETCH_SUCCEEDED = 2
        private const val STATE_FETCH_FAILED = 3

        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, typeId: Long, isAnchor: Boolean = false) {
            if (context == null)
                return
            context.startActivity(createIntent(context, typeId, isAnchor))
        }

        /**
         * Wraps typeId and the anchor flag in MeetingDetailParams, the parcelable form onCreate
         * reads back; an existing intent may be passed to fill.
         */
        fun createIntent(context: Context, typeId: Long, isAnchor: Boolean, intent: Intent? = null): Intent {
            return Router.createIntent(context, MedicineMeetingDetailActivity::class.java, MeetingDetailParams(typeId, isAnchor), intent)
        }
    }

    /**
     * Reports the simple class name as the page name.
     */
    override fun getPageName(): String? {
        return MedicineMeetingDetailActivity::class.java.simpleName
    }

    /**
     * The detail and its report list merged into one response; errorMsg carries a failed report
     * request.
     */
    class MeetingDetailResult(
        val errorMsg: String,
        val detail: MedicineMeetingDetailData,
        val reports: List<MedicineMeetingReportData>
    )
}
