/*
 * Shows one guide PDF full screen with a table-of-contents drawer, a page seek bar, sharing,
 * collecting and a switch to a translated version. onCreate reads GuideDetailParams from the route
 * JSON or a parcelable extra, opens a cached PDF at once if one exists, then asks the server for
 * guide info. That reply may start a download, updates params.model, the header, the share data
 * and the collect button, and decides whether the language button shows. params.model,
 * currentPage, pageMode, hitViewPdf and the bookmarks list are shared between the PDF callbacks,
 * the seek bar and the drawer. params must be assigned in onCreate before typeId or any listener
 * is used.
 */
package cn.org.dalrifen.solterex.view.activity

import app.adapter2.BaseListAdapter
import analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.body.GuideCollectBody
import app.network.body.GuideIdBody
import app.network.body.TypeIdBody
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.share.ShareBottomDialogParams
import cn.org.dalrifen.solterex.download.DownloadHelper
import cn.org.dalrifen.solterex.engine.bean.GuideInfoBean
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean
import cn.org.dalrifen.solterex.guide.bean.GuideData
import cn.org.dalrifen.solterex.guide.bean.GuideDetailParams
import cn.org.dalrifen.solterex.guide.summary.GuideCollectEvent
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.ShareStatsReporter
import cn.org.dalrifen.solterex.search.bean.ScanHistoryBean
import cn.org.dalrifen.solterex.utils.ActivityNavigator
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.ChineseNumberUtil
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.StorageUtils
import cn.org.dalrifen.solterex.utils.SystemUtils
import cn.org.dalrifen.solterex.utils.TimeUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.utils.ViewUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.shockwave.pdfium.PdfDocument
import com.beltanex.download.DownloadManager
import com.beltanex.download.DownloadTask
import com.beltanex.download.bean.DownloadLocalBean
import cn.org.dalrifen.solterex.databinding.ActivityGudieDetailBinding
import app.database2.DatabaseHelper
import app.dialog2.DialogHelper
import app.download.db.DownloadListener
import org.greenrobot.eventbus.EventBus
import app.guide.PdfLinkClickListener
import app.search.adapter.SearchHistory
import java.io.File
import app.agreement.LoginChecker
import cn.org.dalrifen.solterex.view.fragment.EmailBindFragment
import app.membership.LoginChangeEvent
import app.model.GuideDetailMenuBean
import api.ApiClient
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.PreferenceUtils
import app.constants2.ClickEventReporter
import app.device.ApiResponse
import app.device.ApiResponse2
import app.route.IntentExtras
import app.route.RouteHelper
import share.ShareBottomDialog
import share.ShareCallback
import share.ShareChannelManager
import share.TumourGuideFragment
import svga.SvgaManager
import app.color.setVisibleOrGone

/**
 * This path must match the string returned by getRoutePath.
 */
@Route(path = "/app/guidePDF")
class GuideDetailActivity : BaseActivity() {

    /**
     * Inflated first in onCreate but only set as content after params pass validation, so rejected
     * launches finish without showing the layout.
     */
    lateinit var binding: ActivityGudieDetailBinding
    /**
     * Assigned only after validation in onCreate; reading it before then throws because it is
     * lateinit.
     */
    private lateinit var params: GuideDetailParams
    /**
     * Set in the PDF onLoad callback; it drives the seek bar maximum and the page total in the
     * progress text.
     */
    private var pageCount = 0
    /**
     * Zero-based page mirrored from the seek bar progress; loadPdf also passes it as the default
     * page, so reopening another file such as the translation keeps the reader's position.
     */
    private var currentPage = 0
    /**
     * Whether the share tip may reappear when the toolbar is toggled; read from preferences and
     * cleared for good by dismissTip.
     */
    private var footerVisible = true
    /**
     * Index into bookmarks of the highlighted drawer row, or -1 when no row matches the current
     * page.
     */
    private var selectedTocIndex = -1
    /**
     * Table of contents flattened depth first, parent before its children, rebuilt on every PDF
     * load.
     */
    private val bookmarks: MutableList<GuideDetailMenuBean> = ArrayList()

    /**
     * 翻页来源状态，-1 表示尚未开始，用于控制滚动时是否隐藏工具栏
     */
    private var pageMode = -1
    /**
     * Stays 0 until a guide info request fails, then becomes 1; openShareTarget uses it to pick
     * between a loading toast and a not-available toast.
     */
    private var loadState = 0
    /**
     * Stays null until guide info loads, which blocks sharing to external apps.
     */
    private var shareBean: ShareBean? = null

    /**
     * PDF是否已加载完成，进出页面时据此上报
     */
    private var hitViewPdf = false
    /**
     * Created once on the first downloadPdf call and reused for every later download, so the open
     * flag it checks is the one captured from that first call.
     */
    private var downloadListener: DownloadListener? = null
    private var downloadTask: DownloadTask? = null
    /**
     * False when the server says the main PDF is already in Chinese; only passed along with the
     * leave report.
     */
    private var autoTranslate = true
    /**
     * URL of the translated PDF from the server; when it is null or empty the language button
     * stays hidden.
     */
    private var translationText: String? = null

    /**
     * Returns the model's cnName, or null when there is no model, not the numeric typeId.
     */
    fun getGuideId(): String? {
        val model = params.model
        return model?.cnName
    }

    fun getRoutePath(): String {
        return "/app/guidePDF"
    }

    /**
     * Delegates to params; a value of 0 makes onCreate reject the launch.
     */
    private val typeId: Long
        get() {
            return params.getTypeId()
        }
    override fun applyStatusBarStyle() {
        ActivityNavigator.applyStatusBar(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGudieDetailBinding.inflate(layoutInflater)
        val intent = intent
        var params: GuideDetailParams? = null
        // The route JSON is tried first; a parse failure is only printed and falls through to the
        // parcelable extra.
        val jsonParams = RouteHelper.getRouteExtra(intent)
        if (!jsonParams.isNullOrEmpty()) {
            try {
                params = JsonUtils.getGson()
                    .fromJson<GuideDetailParams>(jsonParams, GuideDetailParams::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (params == null) {
            params =
                intent.getParcelableExtra<Parcelable>("params") as? GuideDetailParams
        }
        if (params == null) {
            showToast(R.string.no_data)
            finish()
            return
        }
        this.params = params
        val typeId = typeId
        // Params without a usable type id are treated like missing params: toast and finish.
        if (typeId == 0L) {
            showToast(R.string.no_data)
            finish()
            return
        }
        val model = params.model
        // 绑定并显示内容
        setContentView(binding.root)
        initDrawerAndHeader()
        setupClickListeners()

        // Retry from the error view calls loadGuideInfo without the file flag, so it shows the
        // full-screen loading view again.
        binding.error.root.setOnClickListener { loadGuideInfo(typeId) }
        // 尝试从本地加载PDF文件
        val localPath = if (isPdfLoaded()) StorageUtils.getGuideCachePath(
            this,
            model?.pdfUrl, model?.onlineTime ?: 0L
        ) else null
        val isFileExists = localPath != null && File(localPath).exists()
        if (isFileExists && localPath != null) {
            loadPdf(File(localPath))
        }

        // Passing isFileExists keeps the loading and error views from covering a PDF that is
        // already open.
        loadGuideInfo(typeId, isFileExists)
        EventBus.getDefault().register(this)
    }

    override fun onStart() {
        super.onStart()
        // Does nothing until a PDF has loaded, so only returns to an already loaded page trigger
        // the query.
        showValuesIfAvailable()
    }

    override fun onStop() {
        // Runs on every stop, but reports only once a PDF has loaded.
        reportPageLeaveOnce()
        super.onStop()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        stopTranslatingLoading()
        super.onDestroy()
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(e: LoginChangeEvent) {
        // After a login change, guide info is requested again to refresh collect and translation
        // state; passing hitViewPdf avoids covering a displayed PDF with the loading view.
        loadGuideInfo(typeId, hitViewPdf)
    }

    /**
     * 加载导读详情信息
     * @param typeId 导读简介id
     */
    fun loadGuideInfo(typeId: Long, isFileExists: Boolean = false) {
        // With a local file already shown, the request runs silently in the background.
        if (!isFileExists) {
            showLoading()
        }
        bindToLifecycle(
            ApiClient.getInstance().getApiService().getGuideInfo(GuideIdBody(typeId))
        )
            .subscribe(object :
                ApiCallback<ApiResponse2<GuideInfoBean>>(0, this@GuideDetailActivity) {
                override fun onFailure(message: String, code: Int) {
                    // Any failure marks the info as unavailable for share attempts.
                    loadState = 1
                    super.onFailure(message, code)
                    // Code 304 shows the not-available message and removes the retry listener, so
                    // that error cannot be retried by tapping.
                    if (code == 304) {
                        showErrorMessage(R.string.not_available)
                        binding.error.root.setOnClickListener(null)
                    } else if (!isFileExists) {
                        showErrorMessage(R.string.load_failure)
                    }
                }

                override fun onSuccess(e: ApiResponse2<GuideInfoBean>) {
                    // A reply without a body changes nothing, leaving shareBean null and loadState
                    // at 0.
                    val guideBean = e.body ?: return
                    // 和当前信息对比是否有更新
                    applyGuideInfo(guideBean, isFileExists)
                    // 初始化分享数据
                    prepareShare(guideBean)
                    updateHeader(guideBean)
                    updateCollectButton(guideBean.collected == 1)
                    translationText = guideBean.cnPdfUrl
                    // The language button is shown only when the server supplied a translation
                    // URL.
                    val empty = translationText.isNullOrEmpty()
                    setVisibleOrGone(binding.tvLanguage, !empty)
                    autoTranslate = !guideBean.isCnPdf
                }
            })
    }

    /**
     *  根据导读信息更新本地PDF及缓存数据
     *  @ param guideBean 导读简介信息
     *  @ param isFileExists 本地PDF是否存在
     */
    private fun applyGuideInfo(guideBean: GuideInfoBean, isFileExists: Boolean) {
        // 后台简介比本地简介更新时，重新下载本地
        downloadPdfIfNeeded(guideBean, isFileExists)
        // 和当前信息对比是否有更新
        val modelChanged = isModelChanged(guideBean)
        // isModelChanged must run before this call, because updateModelFromInfo overwrites the
        // fields it compares.
        updateModelFromInfo(guideBean)

        if (modelChanged) {
            // The search entry is rewritten only when the name or onlineTime differs from what the
            // screen was opened with.
            saveToSearchIndex(guideBean)
        }
    }

    /**
     * 本地PDF不存在时下载并打开，有更新时在后台下载
     * @ param guideBean 导读简介信息
     * @ param isFileExists 本地PDF是否存在
     */
    private fun downloadPdfIfNeeded(guideBean: GuideInfoBean, isFileExists: Boolean) {
        val model = params.model
        // A missing model counts as onlineTime 0, so any positive server time is newer.
        val localOnlineTime = model?.onlineTime ?: 0L

        val pdfUrl = guideBean.pdfUrl
        val localPath = StorageUtils.getGuideCachePath(this, pdfUrl, guideBean.onlineTime)

        // Without a local file, the download goes through downloadPdf, whose listener opens the
        // PDF when it finishes while the loading view is up.
        if (!isFileExists) {
            downloadPdf(pdfUrl, localPath)
        } else if (guideBean.onlineTime > localOnlineTime && !File(localPath).exists()) {
            DownloadHelper.startDownload(this, pdfUrl, localPath)
        }
    }

    /**
     * 判断导读简介是否有更新
     * @ param guideBean 导读简介信息
     */
    private fun isModelChanged(guideBean: GuideInfoBean): Boolean {
        val model = params.model
        // True when there is no model, the names differ, or onlineTime differs in either
        // direction.
        return model?.cnName != guideBean.cnName || model == null || model.onlineTime != guideBean.onlineTime
    }

    /**
     * 更新导读简介信息
     * @ param guideBean 导读简介信息
     */
    private fun updateModelFromInfo(guideBean: GuideInfoBean) {
        // A model is created when the screen was opened without one, so later code can rely on
        // params.model being set.
        if (params.model == null) {
            params.model = GuideData()
        }
        params.model!!.apply {
            onlineTime = guideBean.onlineTime
            publishDate = guideBean.publishDate
            authors = guideBean.authors
            // A null server name is stored as an empty string, which saveToSearchIndex then skips.
            cnName = guideBean.cnName ?: ""
            pdfUrl = guideBean.pdfUrl
        }
    }

    /**
     * 将导读PDF基础信息进行缓存,用于在搜索页面进行展示
     */
    private fun saveToSearchIndex(model: GuideData?) {
        if (model == null) {
            return
        }
        val cnName = model.cnName
        // Guides without a name are never written to the search history.
        if (cnName.isNullOrEmpty()) {
            return
        }
        // Only the listed fields are copied; the name is passed separately and the id comes from
        // typeId rather than from the model.
        val guideData = GuideData()
        guideData.guideId = typeId
        guideData.publishDate = model.publishDate
        guideData.onlineTime = model.onlineTime
        guideData.source = model.source
        guideData.fileSize = model.fileSize
        guideData.authors = model.authors
        guideData.pdfUrl = model.pdfUrl
        guideData.type = model.type

        val scanHistoryBeanDao = DatabaseHelper.getInstance().getCachedDao<ScanHistoryBean, Long>(
            ScanHistoryBean::class.java
        )
        // The entry is saved through the cached ScanHistoryBean DAO with the name as its text and
        // the copy serialized by SearchHistory.
        SearchHistory.saveAndNotify(
            scanHistoryBeanDao,
            cnName, 6,
            guideData.guideId, 2, SearchHistory.toStringOrNull(guideData)
        )
    }

    /**
     * 准备分享使用的数据
     * @ param guideBean 分享数据
     */
    private fun prepareShare(guideBean: GuideInfoBean) {
        shareBean = ShareBean(
            guideBean.shareTitle,
            guideBean.shareDesc,
            guideBean.shareImage,
            guideBean.shareUrl
        )
        // Fetches the share image into the guide icon cache path as soon as the share data is
        // known.
        DownloadHelper.startDownload(
            this,
            guideBean.shareImage,
            StorageUtils.getGuideIconPath(this, guideBean.shareImage)
        )
    }

    private fun updateCollectButton(isCollected: Boolean) {
        // The selected state also serves as the current collected state that toggleCollect reads.
        binding.tvCollect.isSelected = isCollected
        binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(
            0, (if (isCollected) R.mipmap.study_has_collection else R.mipmap.study_no_collection), 0, 0
        )
        binding.tvCollect.setText(if (binding.tvCollect.isSelected) R.string.collection else R.string.cancel_collection)
    }

    /**
     * PDF地址是否为网络地址
     */
    private fun isPdfLoaded(): Boolean {
        // Despite its name, this only checks whether the model's pdfUrl is an http URL; onCreate
        // looks for a cached copy only in that case.
        return AppTextUtils.isHttpUrl(params.model?.pdfUrl)
    }

    /**
     * PDF加载完成后上报页面进入事件.
     */
    private fun showValuesIfAvailable() {
        // Called from onStart and once from the first PDF load, so nothing is queried before a PDF
        // is shown.
        if (!hitViewPdf) {
            return
        }
        EventTracker.queryValue(getString(R.string.search_important))
    }

    /**
     * 对PDF文件中目录节点进行收集(递归)
     * @param bookmarks 目录节点
     * @param level 当前节点所在的层级索引
     */
    private fun collectBookmarks(bookmarks: List<PdfDocument.Bookmark>, level: Int) {
        // Numbering restarts at 1 for each sibling list; for example a chapter with two sections
        // yields (chapter, level 0, num 1), (section, level 1, num 1), (section, level 1, num 2).
        var index = 1
        for (child in bookmarks) {
            this.bookmarks.add(GuideDetailMenuBean(child.title, child.pageIdx.toInt(), level, index++))
            // 最多收集3层目录信息
            if (level + 1 < 3) {
                collectBookmarks(child.children, level + 1)
            }
        }
    }

    /**
     * 添加目录信息
     * @param bookmarks 目录节点
     */
    private fun setupToc(bookmarks: List<PdfDocument.Bookmark>) {
        // The list is cleared first, so the table of contents is built up again each time a PDF
        // finishes loading.
        this.bookmarks.clear()
        selectedTocIndex = -1
        collectBookmarks(bookmarks, 0)
        // A new adapter is created on each load, bound to the same bookmarks list.
        binding.rvMenu.layoutManager = LinearLayoutManager(this)
        binding.rvMenu.adapter = object : BaseListAdapter<GuideDetailMenuBean>(
            this@GuideDetailActivity.bookmarks, R.layout.drawer_list_item,
            object : BaseListAdapter.OnItemClickListener {
                override fun onItemClick(index: Int) {
                    // 8388611 即 Gravity.START
                    binding.dlGuideDetail.closeDrawer(8388611)
                    // Mode 2 makes the scroll caused by the jump count as the first scroll, so
                    // onPageScroll does not hide the toolbar for it.
                    pageMode = 2
                    binding.pdfView.jumpTo(this@GuideDetailActivity.bookmarks[index].pageIdx)
                }
            }) {
            override fun convert(holder: BaseListAdapter<GuideDetailMenuBean>.BaseViewHolder, position: Int, viewType: Int) {
                val entry = this@GuideDetailActivity.bookmarks[position]
                val textView = holder.getView<TextView>(R.id.title_text)
                textView.text =
                    buildTocTitle(entry.num, entry.level, entry.title)
                // Indent grows 10 units per level before conversion: level 0 gets 15, level 2 gets
                // 35.
                textView.setPadding(
                    ViewUtil.dimenToPx(entry.level * 10 + 15),
                    textView.paddingTop, textView.paddingRight,
                    textView.paddingBottom
                )
                textView.typeface =
                    Typeface.defaultFromStyle(if (entry.level == 0) Typeface.BOLD else Typeface.NORMAL)
                // Only the row matching selectedTocIndex is drawn selected; updateSelectedToc
                // refreshes the old and new rows when it moves.
                textView.isSelected = position == selectedTocIndex
            }
        }
    }

    private fun buildTocTitle(index: Int, level: Int, title: String?): CharSequence {
        // Top level uses ChineseNumberUtil's rendering of the number, level 1 gives "3、Title",
        // deeper levels give "(3) Title".
        return when (level) {
            0 -> ChineseNumberUtil.toChineseNumber(index) + "、" + title
            1 -> "$index、$title"
            else -> "($index) $title"
        }
    }

    private fun updateHeader(guideBean: GuideData?) {
        guideBean ?: return
        // Blank authors fall back to the team title string.
        binding.tvAuthor.text =
            if (guideBean.authors.isNullOrEmpty()) getString(R.string.team_title)
            else guideBean.authors
        binding.tvPublishTime.text = TimeUtils.formatYearMonthDay(guideBean.publishDate)
    }

    private fun setPageNumberText(pageIndex: Int) {
        // Pages are zero-based internally, so page 0 is shown as 1.
        binding.tvFloatIndex.text = (pageIndex + 1).toString()
    }

    /**
     * 跳转到所选的目录节点
     */
    private fun scrollToSelectedToc() {
        if (selectedTocIndex > -1) {
            val layoutManager = binding.rvMenu.layoutManager as LinearLayoutManager
            // The offset centres the row: for a list 1000 px high, a 60 px status bar and 49 units
            // converting to 147 px, the offset is (1000 - 60 - 147) / 2 = 396.
            layoutManager.scrollToPositionWithOffset(
                selectedTocIndex,
                (binding.rvMenu.height - ViewUtil.getStatusBarHeight() - ViewUtil.dimenToPx(49)) / 2
            )
        }
    }

    /**
     * 对目录结构进行重绘
     */
    private fun notifyTocItemChanged(position: Int) {
        // -1 means no row was selected, so there is nothing to redraw.
        if (position > -1) {
            val adapter: RecyclerView.Adapter<*>? = binding.rvMenu.adapter
            if (adapter != null) {
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * 处理目录节点的[选中&未选中]效果状态
     */
    private fun updateSelectedToc() {
        val bookmarks: List<GuideDetailMenuBean> = this.bookmarks
        val prevSelectedTocIndex = selectedTocIndex
        var newSelectedTocIndex = -1
        // Needs an exact page match and stops at the first entry past the current page, so it
        // assumes entries are in page order; with entries on pages 0, 5 and 9, page 5 selects
        // index 1 while page 6 selects nothing.
        for (i in bookmarks.indices) {
            // pageIdxCopy : 当前目录对应的PDF页码
            // currentPage : 当前view pdf 的页码
            val pageIdxCopy: Int = bookmarks[i].pageIdx
            val currentPage = currentPage
            if (pageIdxCopy == currentPage) {
                newSelectedTocIndex = i
                break
            } else if (pageIdxCopy > currentPage) {
                break
            }
        }
        // 目录索引号没有变化时，仅仅滚动列表即可
        if (newSelectedTocIndex == prevSelectedTocIndex) {
            scrollToSelectedToc()
            return
        }
        selectedTocIndex = newSelectedTocIndex
        // Both the previous and the new rows are rebound so the highlight moves.
        notifyTocItemChanged(prevSelectedTocIndex)
        notifyTocItemChanged(selectedTocIndex)
        scrollToSelectedToc()
    }

    private fun setPageIndicator(page: Int) {
        // Page changes reach this through the seek bar: onPageChange sets the progress, which
        // calls onProgressChanged and then this method.
        currentPage = page
        // Shown one-based against the total; for example progress 0 in a 12-page file shows 1 and
        // 12.
        binding.tvProgress.text = getString(R.string.guide_position_text, currentPage + 1, pageCount)
    }

    /**
     * 关闭 添加到首页 浮动窗口
     */
    private fun dismissTip() {
        binding.gpShareTips.visibility = View.GONE
        // Persisting false keeps the tip hidden on later openings, since setupClickListeners reads
        // this key.
        PreferenceUtils.putBoolean(getString(R.string.key_read_add_home), false)
        footerVisible = false
    }

    private fun loadPdf(file: File) {
        // Starting at currentPage keeps the position when another file replaces the current one.
        binding.pdfView.fromFile(file)
            .defaultPage(currentPage)
            .onLoad { nbPages ->
                /* 获取PDF中的目录结构（部分PDF里有目录，部分没有目录）*/
                setupToc(binding.pdfView.tableOfContents)
                pageCount = nbPages
                // The seek bar maps progress straight to zero-based page indexes, so the maximum
                // is one less than the page count.
                binding.seekBar.max = pageCount - 1
                // hitViewPdf flips once per activity, so the first successful load marks the PDF
                // as viewed, queries and saves the search entry, and later reloads skip this.
                if (!isFinishing && !hitViewPdf) {
                    hitViewPdf = true
                    showValuesIfAvailable()
                    saveToSearchIndex(params.model)
                }
                // Hides the translation spinner after any successful load, including the delayed
                // reload from openTranslatedPdf.
                stopTranslatingLoading()
            }
            .onTap { _ ->
                // 监听PDF区域点击事件，切换工具栏的显示
                if (binding.groupGuideDetial.visibility == View.VISIBLE) {
                    binding.groupGuideDetial.visibility = View.GONE
                    binding.gpShareTips.visibility = View.GONE
                    binding.tvLanguage.visibility = View.GONE
                } else {
                    binding.groupGuideDetial.visibility = View.VISIBLE
                    if (footerVisible) {
                        binding.gpShareTips.visibility = View.VISIBLE
                    }
                    if (!translationText.isNullOrEmpty()) {
                        binding.tvLanguage.visibility = View.VISIBLE
                    }
                }
                // Returning true consumes the tap.
                true
            }
            .onPageScroll { _, _ ->
                // 首次滚动只记录状态，之后滚动时隐藏工具栏
                if (pageMode != 1) {
                    pageMode = 1
                    return@onPageScroll
                }
                binding.groupGuideDetial.visibility = View.GONE
                binding.gpShareTips.visibility = View.GONE
                binding.tvLanguage.visibility = View.GONE
            }
            .onPageChange { page, _ ->
                binding.seekBar.progress = page
                setPageNumberText(page)
            }
            .onError { t ->
                finish()
                showToast(R.string.open_pdf_failure)
                LogUtils.printError(t)
                LogUtils.info("pdf打开失败，删除本地缓存：" + file.delete())
            }
            .onPageError { page, t ->
                val pageNumber = page + 1
                showMessage(getString(R.string.load_pdf_error_on_page, pageNumber))
                LogUtils.info("加载第" + pageNumber + "页发生错误")
                LogUtils.printError(t)
            }
            .onRender { page -> LogUtils.info("onRender：" + page) }
            .enableAnnotationRendering(true)
            .linkHandler(PdfLinkClickListener(binding.pdfView))
            .swipeHorizontal(true)
            .pageSnap(true)
            .autoSpacing(true)
            .pageFling(true)
            .load()
    }

    /**
     * 设置页面各按钮及进度条的监听
     */
    private fun setupClickListeners() {
        binding.ivClose.setOnClickListener { finish() }
        binding.tvFind.setOnClickListener { showMessage("查找") }
        binding.tvEmail.setOnClickListener {
            // Email, share and collect each do nothing unless LoginChecker.checkLogin passes.
            if (!LoginChecker.checkLogin()) {
                return@setOnClickListener
            }
            showMemberDialog()
        }
        binding.tvShare.setOnClickListener {
            if (!LoginChecker.checkLogin()) {
                return@setOnClickListener
            }
            showShareDialog()
            // Sharing also dismisses the add-to-home tip for good.
            dismissTip()
        }
        binding.tvCollect.setOnClickListener {
            if (!LoginChecker.checkLogin()) {
                return@setOnClickListener
            }
            toggleCollect()
        }
        // 滚动条
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            /**
             * 滑动条的值发生变化时的状态回调，
             */
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // A user drag sets mode 0 so the jump on release does not hide the toolbar;
                // progress set in code sets mode 1.
                if (pageMode != -1) {
                    pageMode = if (fromUser) 0 else 1
                }
                setPageIndicator(progress)
            }

            /**
             * 滑动条被点击触发.
             */
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            /**
             * 滑动条停止滑动时
             */
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The PDF only moves when the drag is released, and only if the page actually
                // differs.
                if (binding.pdfView.currentPage != currentPage) {
                    binding.pdfView.jumpTo(currentPage)
                }
            }
        })
        // 页码指示
        binding.tvProgress.setOnClickListener { }
        // 添加到首页的提示（是否显示提示）=================================================
        footerVisible = PreferenceUtils.getBoolean(getString(R.string.key_read_add_home), true)
        if (!footerVisible) {
            binding.gpShareTips.visibility = View.GONE
        }
        binding.ivShareClose.setOnClickListener { dismissTip() }
        // 分享提示的位置
        val vSharePop = binding.vSharePop
        vSharePop.viewTreeObserver.addOnGlobalLayoutListener(ShareViewLayoutListener(vSharePop, this))
        binding.tvLanguage.setOnClickListener {
            // The requested state is the inverse of the button's selection; a tap while the
            // spinner is visible is ignored without flipping it.
            val requestCN = !binding.tvLanguage.isSelected
            if (binding.sivTranslatingLoading.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            binding.tvLanguage.isSelected = requestCN
            var pdfUrl: String?
            if (requestCN) {
                // Event 8 is reported only when switching to the translation, not when switching
                // back.
                reportPageEvent(8)
                pdfUrl = translationText
            } else {
                // Switching back reopens the original URL held in the model.
                pdfUrl = params.model?.pdfUrl
            }
            openTranslatedPdf(pdfUrl)
        }
        val imageView = binding.ivMemeberLock
        // The lock icon shows only when the user has no active membership.
        setVisibleOrGone(imageView, !UserSessionHelper.isMemberActive())
    }

    /**
     * 切换打开翻译版或原版PDF
     * @param url pdf 的路径（在线）
     */
    private fun openTranslatedPdf(url: String?) {
        if (url == null) {
            return
        }
        // The spinner stays up until the new file loads, or until stopTranslatingLoading runs
        // after a failure or in onDestroy.
        setVisibleOrGone(binding.sivTranslatingLoading, true)

        SvgaManager.playCommonRefresh(binding.sivTranslatingLoading)
        binding.sivTranslatingLoading.setBackgroundDrawable(null)
        // Both versions use the model's onlineTime in their cache path, so each URL has its own
        // file for a given onlineTime.
        val path = StorageUtils.getGuideCachePath(this, url, params.model?.onlineTime ?: 0L)
        val file = File(path)
        if (file.exists()) {
            // A cached file is reopened after one second, keeping the spinner visible for at least
            // that long.
            binding.tvLanguage.postDelayed({ loadPdf(file) }, 1000)
        } else {
            // A missing file is downloaded with open set, which also shows the full-screen loading
            // view.
            downloadPdf(url, path, true)
        }
    }

    private fun stopTranslatingLoading() {
        SvgaManager.stopAnimation(binding.sivTranslatingLoading)
        setVisibleOrGone(binding.sivTranslatingLoading, false)
    }

    /**
     * 下载PDF文件
     * @param url 下载路径
     * @param path 本地路径
     * @param open 下载完成后，是否打开
     */
    private fun downloadPdf(url: String?, path: String, open: Boolean = false) {
        if (open) {
            // Only an explicit open request shows the full-screen loading view; initial downloads
            // already show it from loadGuideInfo.
            showLoading()
        }
        if (downloadListener == null) {
            downloadListener = object : DownloadListener {
                override fun onFailed(
                    entry: DownloadLocalBean,
                    code: Int,
                    message: String?
                ) {
                    // Download callbacks are switched to the main thread before touching views.
                    runOnUiThread {
                        stopTranslatingLoading()
                        // When the full-screen loading view is showing and no PDF is displayed, a
                        // failure replaces it with the error view; otherwise only a toast is shown.
                        if (viewType == ViewType.LOADING && !hitViewPdf) {
                            showErrorMessage(R.string.load_failure)
                        } else if (open || viewType == ViewType.LOADING) {
                            hideLoadingAndError()
                            ToastUtils.showResToast(R.string.opt_failure)
                        }
                    }
                }

                override fun onCompleted(entry: DownloadLocalBean) {
                    runOnUiThread {
                        // The file opens when the full-screen loading view is still up and the
                        // screen is not closing, or when the download was requested with open;
                        // otherwise it is only stored.
                        if (viewType == ViewType.LOADING && !isFinishing) {
                            hideLoadingAndError()
                            loadPdf(File(entry.path))
                        } else if (open) {
                            loadPdf(File(entry.path))
                        }
                    }
                }
            }
        }
        downloadTask =
            DownloadManager.getInstance(this).download(url, path, listener = downloadListener)
    }

    /**
     * 离开页面事件上报（PDF加载完成后）
     */
    private fun reportPageLeaveOnce() {
        if (!hitViewPdf) {
            return
        }
        reportPageLeave()
    }

    /**
     * 离开页面事件上报
     */
    private fun reportPageLeave() {
        // Sends the type id, name, the params' from4 value and autoTranslate with the leave
        // report.
        ClickEventReporter.reportTitlePos(
            this,
            typeId, params.model?.cnName, params.from4, autoTranslate
        )
    }

    /**
     * 页面点击事件上报
     */
    private fun reportPageEvent(index: Int) {
        // The index tells the reporter which control was used.
        ClickEventReporter.reportTitleCount(this, typeId, params.model?.cnName, index)
    }

    /**
     * 切换收藏状态
     */
    private fun toggleCollect() {
        val typeIds: MutableList<TypeIdBody> = ArrayList()
        val guideId = typeId
        val guide = TypeIdBody(4, guideId)
        typeIds.add(guide)
        // The request asks for the opposite of the current state: 1 to collect, 0 to cancel.
        val isSelected = !binding.tvCollect.isSelected
        bindToLifecycle(
            ApiClient.getInstance().getApiService().drugToolCollect(GuideCollectBody(if (isSelected) 1 else 0, typeIds))
        )
            .subscribe(object :
                ApiCallback<ApiResponse>(0, this@GuideDetailActivity) {
                override fun onSuccess(e: ApiResponse) {
                    // The button has not changed since the request, so its state is still the
                    // previous one and the toast and the flip are based on it.
                    val isCollected = binding.tvCollect.isSelected
                    showToast(if (!isCollected) R.string.collection else R.string.cancel_success)
                    val newCollected = !isCollected
                    updateCollectButton(newCollected)
                    // The new state is posted with the guide id on the event bus.
                    EventBusHelper.post(GuideCollectEvent(guideId, newCollected))
                }
            })
    }

    /**
     * 显示全屏的加载动画，PDF文档未加载前 状态
     */
    override fun showLoading() {
        // viewType lets the download listener know whether the full-screen loading view is
        // showing.
        viewType = ViewType.LOADING
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
    }

    /**
     * 加载动画和异常状态布局取消显示
     */
    private fun hideLoadingAndError() {
        binding.loading.root.visibility = View.GONE
        binding.error.root.visibility = View.GONE
    }

    /**
     * 显示加载异常状态界面
     * @param message 告知用户加载失败的message
     */
    private fun showErrorMessage(@StringRes message: Int) {
        // Replaces the loading view with the error view and records that state in viewType.
        viewType = ViewType.SHOW_MSG_ERROR
        binding.loading.root.visibility = View.GONE
        binding.error.root.visibility = View.VISIBLE
        binding.error.tvErrorTips.setText(message)
    }

    private fun initDrawerAndHeader() {
        // 侧滑目录
        binding.dlGuideDetail.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // 目录
        binding.tvMenu.setOnClickListener {
            // The adapter exists only after a PDF has loaded, so the menu shows a toast before
            // that.
            if (binding.rvMenu.adapter == null) {
                showToast(R.string.info_not_avi)
                return@setOnClickListener
            }
            if (bookmarks.isEmpty()) {
                // An empty contents list shows the no-data text inside the drawer.
                binding.tvNoData.visibility = View.VISIBLE
            }
            binding.rvMenu.visibility = View.VISIBLE
            binding.groupAuthor.visibility = View.GONE
            // Highlights and scrolls to the entry for the current page before the drawer opens.
            updateSelectedToc()
            binding.dlGuideDetail.openDrawer(8388611)
            reportPageEvent(1)
        }
        // The header is first filled from the model that was passed in, then refreshed from the
        // server reply.
        updateHeader(params.model)
        // 日志
        binding.tvCreator.setOnClickListener {
            binding.rvMenu.visibility = View.GONE
            binding.tvNoData.visibility = View.GONE
            binding.groupAuthor.visibility = View.VISIBLE
            binding.dlGuideDetail.openDrawer(8388611)
            reportPageEvent(5)
        }
    }

    /**
     * 显示会员弹窗
     */
    private fun showMemberDialog() {
        // Users without an active membership get the bottom dialog instead of the guide-by-email dialog.
        if (!UserSessionHelper.isMemberActive()) {
            DialogHelper.showBottomDialog(this)
            return
        }
        val dialog: EmailBindFragment = EmailBindFragment.newInstance(typeId)
        // Event 3 is reported when the email dialog is dismissed.
        dialog.setOnDismissListener { reportPageEvent(3) }
        dialog.show(supportFragmentManager)
    }

    /**
     * 底部弹窗分享
     */
    private fun showShareDialog() {
        val shareDialogParams =
            ShareBottomDialogParams(
                ShareChannelManager.builder()
                    .setSubscript(true)
                    .setDefault()
                    .build()
            )
        val shareDialog = ShareBottomDialog.newInstance(shareDialogParams) { fragment: ShareBottomDialog, icon: ShareIconBean ->
            when (icon.id) {
                3, 4 -> {
                    openShareTarget(icon)
                }

                5 -> {
                    SystemUtils.copyWithToast(this, shareBean?.shareUrl)
                }
            }
            // Every choice closes the dialog, including the unhandled ones.
            fragment.dismissAllowingStateLoss()
        }
        shareDialog.show(supportFragmentManager, "share_dialog")
    }

    /**
     * 分享外部APP 操作（）
     */
    private fun openShareTarget(icon: ShareIconBean) {
        val shareData = shareBean
        if (shareData == null) {
            // Without share data, the toast says loading until a guide info request has failed,
            // then says the data is unavailable.
            showToast(if (loadState == 0) R.string.loading else R.string.data_not_avi)
            return
        }
        // 初始化分享数据
        val shareDispatcher = TumourGuideFragment(shareData, object : ShareCallback() {
            override fun onShareStart(shareId: Int) {
                // Statistics are reported when the share starts, with the id chosen by the
                // dispatcher.
                shareToPlatform(shareId)
            }
        })
        shareDispatcher.share(this, icon.id)
    }


    /**
     * 分享事件上报
     * @param shareTarget 分享渠道
     */
    private fun shareToPlatform(shareTarget: Int) {
        reportPageEvent(4)
        val typeId = typeId
        val guideName = params.model?.cnName
        ShareStatsReporter.report(
            shareTarget, 23,
            typeId, "", 25, -1, guideName
        )
        // Share target 4 is reported as 2, every other target as 1.
        ClickEventReporter.reportTitleCode(
            this@GuideDetailActivity, typeId, guideName,
            if (shareTarget == 4) 2 else 1
        )
    }

    companion object {
        /**
         * 构建启动本页面的Intent
         * @param context 上下文
         * @param bean 页面参数
         */
        @JvmStatic
        fun buildIntent(context: Context, intent: Intent, bean: GuideDetailParams): Intent {
            // The params go into the intent as a parcelable, which onCreate reads when there is no
            // route JSON.
            RouteHelper.putParcelableParams(intent, bean)
            intent.setClass(context, GuideDetailActivity::class.java)
            return intent
        }

        /**
         * 启动新的Activity(导读简介——全屏阅读)
         * @param context 上下文
         * @param params 扩参数（其中 model 对象导读简介PDF对象）
         */
        @JvmStatic
        fun start(context: Context?, params: GuideDetailParams) {
            // A null context is silently ignored.
            if (context != null) {
                context.startActivity(buildIntent(context, Intent(), params))
            }
        }
    }
}
