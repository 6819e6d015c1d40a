/*
 * Displays a drug instruction leaflet as HTML in a WebView, with a section drawer, in-page search,
 * text zoom, collect, share and error-correction features around it. Parameters come from the
 * route extra or an intent parcelable, then any cached detail is rendered at once and refreshed
 * from the network with the cached timestamp. A newer server copy replaces the cache entry. The
 * menuItems list is shared by the drawer adapter, the section scrolling and the correction dialog,
 * while searchKeyword and totalPages link the search box, the highlight callback and the match
 * counter. Rendering uses binding, so the view must be inflated before detail data arrives.
 */
package cn.org.dalrifen.solterex.view.activity

import app.adapter2.BaseListAdapter
import analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import cache.CacheKeys
import app.expiry.DataCache
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.share.ShareBottomDialogParams
import cn.org.dalrifen.solterex.drug.DrugCollectData
import cn.org.dalrifen.solterex.drug.DrugDetailParams
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.ShareStatsReporter
import cn.org.dalrifen.solterex.network.body.DrugDetailData
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody
import cn.org.dalrifen.solterex.network.body.DrugDetailMenuData
import cn.org.dalrifen.solterex.search.bean.ScanHistoryBean
import cn.org.dalrifen.solterex.search.bean.SearchParams
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.KeyboardUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.SafeHandler
import cn.org.dalrifen.solterex.utils.SystemUtils
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.utils.WebViewSearchHelper
import cn.org.dalrifen.solterex.utils.webview.WebViewPreviewImg
import cn.org.dalrifen.solterex.view.SetTextSizeBottomDialog
import cn.org.dalrifen.solterex.view.TopRightPopupWindow
import cn.org.dalrifen.solterex.view.customview.DrugInstructionWebView
import cn.org.dalrifen.solterex.view.customview.SetTextSizeNewView
import cn.org.dalrifen.solterex.view.fragment.DrugCorrectionDialog
import cn.org.dalrifen.solterex.view.fragment.DrugCorrectionDialogParam
import cn.org.dalrifen.solterex.view.fragment.DrugCorrectionType
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonParser
import com.j256.ormlite.dao.Dao
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import app.database2.DatabaseHelper
import cn.org.dalrifen.solterex.databinding.ActivityDrugInstructionBinding
import app.search.adapter.SearchHistory
import io.reactivex.disposables.Disposable
import cn.org.dalrifen.solterex.module.web.call_handler.clickMenu
import cn.org.dalrifen.solterex.module.web.call_handler.getSelectMenu
import kotlin.math.abs
import app.agreement.LoginChecker
import app.membership.LoginChangeEvent
import app.model.FeedbackType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.PreferenceUtils
import app.network.body.DrugCollectBody
import app.network.body.DrugDetailBody
import app.device.ApiResponse
import app.device.ApiResponse2
import app.device.TypedListWrapper
import app.route.IntentExtras
import route.RouteExtras
import app.route.RoutePaths
import io.reactivex.Observable
import io.reactivex.Observer
import share.ShareBottomDialog
import share.ShareCallback
import share.ShareChannelManager
import share.ShareHelper
import app.constants2.ActionEventReporter
import app.color.containsPoint
import app.webview.WebViewBridge
import app.webview.WebViewHelper

/**
 * Activity reached through the "/app/drugDetail" route or through start/createIntent; it also
 * receives text-size changes from SetTextSizeNewView through onPositionSelected.
 */
@Route(path = "/app/drugDetail")
class DrugInstructionActivity : BaseActivity(), SetTextSizeNewView.OnSizeChangeListener {

    private lateinit var binding: ActivityDrugInstructionBinding
    /**
     * Assigned in initData; if neither route JSON nor intent extra yields parameters the activity
     * finishes without setting it.
     */
    private lateinit var params: DrugDetailParams
    private var searchKeyword = ""
    /**
     * Index of the highlighted drawer row; scrollToMenuItem refreshes both the old and the new row
     * when it changes.
     */
    private var selectedMenuIndex = 0
    /**
     * Height of the most recently bound drawer row, used to centre the selected row; it stays 0
     * until a row has been laid out.
     */
    private var menuItemHeight = 0
    /**
     * Set once the page finishes loading; gates the page-view and duration reports in onResume and
     * onPause.
     */
    private var pageLoaded = false
    private var drugName: String? = null
    private var drugTitle: String? = null
    /**
     * Number of search matches from the last highlightAll call, shown as the denominator of the
     * counter.
     */
    private var totalPages = 0
    private var cacheKey = ""
    private var correctionFieldId: String? = null
    private var sourceId: Long? = null
    /**
     * drugPageFlag from the server; 1 and 2 select which tip preference key is written when the
     * tip is dismissed.
     */
    private var tipType = 0
    private var shareBean: ShareBean? = null
    private var collectData: DrugCollectData? = null
    /**
     * Stored under the same key onPositionSelected writes, so the last chosen size survives
     * restarts; defaults to level 1.
     */
    private var textSizeLevel = PreferenceUtils.getInt("spKeyInsturctionSize", 1)

    private val drugCache = DataCache.forKey("drug")
    private val handler = Handler()
    private val jsonParser = JsonParser()
    private val scanHistoryDao: Dao<ScanHistoryBean, Long> = DatabaseHelper.getInstance().getCachedDao(ScanHistoryBean::class.java)
    private val menuItems = mutableListOf<DrugDetailMenuData>()
    /**
     * Filled lazily on the first correction request and reused for later dialogs.
     */
    private val correctionTypes = mutableListOf<DrugCorrectionType>()
    private val menuHelper by lazy { TopRightPopupWindow(this) }

    private var webBridge: WebViewSearchHelper? = null
    private var previewImg: WebViewPreviewImg? = null
    private var progressHelper: WebViewBridge? = null
    private var searchWatcher: TextWatcher? = null
    /**
     * Built once on the first Enter and reused; it reads searchKeyword when it runs, so it always
     * searches the latest input.
     */
    private var searchRunnable: Runnable? = null
    private var pendingRunnable: Runnable? = null

    override fun initData() {
        // Route JSON wins; the "params" parcelable is read only when route JSON is absent, empty
        // or fails to parse.
        var drugParams: DrugDetailParams? = null
        val routeJson = RouteExtras.getRouteExtra(intent)
        if (!routeJson.isNullOrEmpty()) {
            try {
                drugParams = JsonUtils.getGson().fromJson(routeJson, DrugDetailParams::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (drugParams == null) {
            drugParams = intent.getParcelableExtra<Parcelable>("params") as? DrugDetailParams
        }
        if (drugParams != null) {
            params = drugParams
            // Reaches renderDetail and requestDetail, which use binding, so this depends on
            // initView having inflated the layout first.
            loadDetailFromCache()
        } else {
            showToast(R.string.server_error)
            finish()
        }
    }

    override fun initView() {
        binding = ActivityDrugInstructionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSuccessViewWithParent(binding.clContent)
        // Retrying from the error view refetches with a zero timestamp and the default request
        // code.
        setOnErrorViewClickListener(object : OnErrorViewClickListener { override fun onViewClick(type: ViewType?) { requestDetail() } })
        binding.ivDrugInstructionBack.setOnClickListener { v -> finish(); SensorsDataAutoTrackHelper.trackViewOnClick(v) }
        binding.ivShare.setOnClickListener { v -> menuHelper.toggle(binding.ivShare); SensorsDataAutoTrackHelper.trackViewOnClick(v) }
        // Popup items arrive as indices and are routed through onMoreMenuSelected.
        menuHelper.setOnItemClickListener { onMoreMenuSelected(it.toInt()) }
        // Locked closed so a swipe cannot open the drawer; the menu button still opens it
        // programmatically.
        binding.dlDrugInstruction.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.ivBackTop.setOnClickListener { v -> binding.drugWebView.scrollTo(0, 0); SensorsDataAutoTrackHelper.trackViewOnClick(v) }
        binding.tvDrugInstructionMenu.setOnClickListener { v ->
            if (binding.dlDrugInstruction.isDrawerOpen(Gravity.START)) {
                binding.dlDrugInstruction.closeDrawer(Gravity.START)
            } else {
                // Asks the page which section is current, highlights that row, then opens the
                // drawer.
                binding.drugWebView.getSelectMenu { result ->
                    if (result is String) scrollToFieldId(result)
                    binding.dlDrugInstruction.openDrawer(Gravity.START)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.tvDrugInstructionCollection.setOnClickListener { v ->
            if (LoginChecker.checkLogin()) collectDrug()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.tvDrugInstructionFind.setOnClickListener { v ->
            setEditMode(true)
            // Opening search also counts as acting on tip type 1, so that tip is marked seen and
            // hidden.
            if (binding.gpTips.visibility == View.VISIBLE && tipType == 1) {
                PreferenceUtils.putInt(getString(R.string.key_first_page_insturction_edit_error_dialog), 1)
                binding.gpTips.visibility = View.GONE
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.tvDrugInstructionCorrection.setOnClickListener { v ->
            showCorrectionDialog()
            // Opening correction counts as acting on tip type 2 and marks it seen.
            if (binding.gpTips.visibility == View.VISIBLE && tipType == 2) {
                PreferenceUtils.putInt(getString(R.string.key_first_page_insturction_edit_share_dialog), 2)
                binding.gpTips.visibility = View.GONE
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.tvDrugInstructionSetup.setOnClickListener { v ->
            SetTextSizeBottomDialog.newInstance(textSizeLevel).show(supportFragmentManager, "text_size_dlg")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.ivClose.setOnClickListener { v ->
            when (tipType) {
                1 -> { PreferenceUtils.putInt(getString(R.string.key_first_page_insturction_edit_error_dialog), 1); binding.gpTips.visibility = View.GONE }
                2 -> { PreferenceUtils.putInt(getString(R.string.key_first_page_insturction_edit_share_dialog), 2); binding.gpTips.visibility = View.GONE }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.rvMenu.setLayoutManager(LinearLayoutManager(this))
        initMenuList()
        initWebView()
        bindListeners()
        EventBusHelper.register(this)
    }

    private fun initWebView() {
        val webView = binding.drugWebView
        webBridge = WebViewSearchHelper(webView)
        WebViewHelper.setupWebView(webView)
        // The image previewer registers its JS bridge before any page is loaded.
        previewImg = WebViewPreviewImg(webView).apply { attachJsBridge(this@DrugInstructionActivity) }
        webView.setWebViewClient(object : WebViewClient() {
            // Both overloads route through interceptRequest so older and newer WebView versions
            // serve the same search script.
            override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? = interceptRequest(url)

            override fun shouldInterceptRequest(view: WebView, r: WebResourceRequest): WebResourceResponse? =
                if (r.url != null) interceptRequest(r.url.toString()) else super.shouldInterceptRequest(view, r)

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Records a page view each time a page finishes loading.
                EventTracker.queryValue(getString(R.string.pv_drug_instruction))
                pageLoaded = true
                WebViewHelper.replaceImagesWithAlt(webView)
                previewImg?.scanImages()
                // Jumps to the anchor section requested in the parameters, if any.
                webView.clickMenu(params.anchorFieldId ?: "")
                // A freshly loaded page has no zoom style, so the saved text size is applied
                // again.
                refreshZoom()
            }
        })
        webView.setScrollLister(object : DrugInstructionWebView.ScrollListener {
            override fun onScroll(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Hides the keyboard only when the vertical change between two scroll callbacks is
                // under 200 pixels.
                if (abs(scrollY - oldScrollY) < 200) KeyboardUtils.hideKeyboard(binding.ivBackTop)
            }
        })
        webView.setSelectTextListener(object : DrugInstructionWebView.SelectTextListener {
            override fun onSelectText(bean: FeedbackType) {
                // Selection action type 1 copies the text; type 2 opens the correction dialog
                // seeded with the section and text; other types are ignored.
                when (bean.type) {
                    1 -> SystemUtils.copyWithToast(this@DrugInstructionActivity, bean.content)
                    2 -> showCorrectionDialog(bean.menu.orEmpty(), bean.content.orEmpty())
                }
            }
        })
        progressHelper = WebViewBridge(webView)
    }

    // Serves the in-page search script from the app's assets.
    private fun interceptRequest(url: String): WebResourceResponse? {
        // Before initWebView creates the helper nothing is intercepted and the WebView loads
        // normally.
        val helper = webBridge ?: return null
        // Returns null for any URL the helper does not accept, letting the WebView fetch it
        // itself; accepted URLs get the asset named by scriptName.
        return if (helper.isSearchUrl(url)) WebResourceResponse("application/x-javascript", "utf-8", assets.open(helper.scriptName)) else null
    }

    private fun initMenuList() {
        binding.rvMenu.setLayoutManager(LinearLayoutManager(this))
        binding.rvMenu.setAdapter(object : BaseListAdapter<DrugDetailMenuData>(menuItems, R.layout.drug_detail_item, object : BaseListAdapter.OnItemClickListener { override fun onItemClick(position: Int) {
            // Tapping a row highlights it, scrolls the page to its fieldId, closes the drawer and
            // reports the section name.
            scrollToMenuItem(position)
            binding.drugWebView.clickMenu(menuItems[position].fieldId ?: "")
            binding.dlDrugInstruction.closeDrawer(Gravity.START)
            ActionEventReporter.reportMenuClick(this@DrugInstructionActivity, params.typeId, drugTitle ?: "", menuItems[position].cnName ?: "")
        } }) {
            override fun convert(holder: BaseListAdapter<DrugDetailMenuData>.BaseViewHolder, viewType: Int, position: Int) {
                val tv = holder.getView<TextView>(R.id.item_text)
                tv.setText(menuItems[position].cnName)
                // The selected state marks the current section, driven by selectedMenuIndex.
                tv.setSelected(selectedMenuIndex == position)
                menuItemHeight = tv.getHeight()
            }
        })
    }

    private fun loadDetailFromCache() {
        // The cache key depends only on typeId, so each drug has one cached detail.
        cacheKey = CacheKeys.drugKey(params.typeId)
        if (drugCache.contains(cacheKey)) {
            bindLifecycle(Observable.create<DrugDetailData> { emitter ->
                val data = drugCache.get(cacheKey) as? DrugDetailData
                // A missing or wrongly typed cached value becomes an error, which onError turns
                // into a plain network fetch.
                if (data != null) emitter.onNext(data) else emitter.onError(NullPointerException())
            }).subscribe(object : Observer<DrugDetailData> {
                override fun onNext(data: DrugDetailData) {
                    renderDetail(data)
                    applyShareDataBean(data)
                    // Shows the cached copy at once, then asks the server with the cached
                    // timestamp and request code 0 so only newer data replaces it.
                    requestDetail(data.timestamp, 0)
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) { requestDetail() }

                override fun onComplete() {}
            })
        } else {
            requestDetail()
        }
    }

    /**
     * Fetches the drug detail; timestamp is the version already shown, and 0 means nothing cached.
     */
    fun requestDetail(timestamp: Long = 0L, requestCode: Int = 14) {
        val call = ApiClient.getInstance().getApiService().getDrugInfo(DrugDetailBody(params.typeId, timestamp = timestamp))
        bindLifecycle(call).subscribe(object : ApiCallback<ApiResponse2<DrugDetailData>>(requestCode, this@DrugInstructionActivity) {
            override fun onFailure(errorMsg: String, code: Int) {
                super.onFailure(errorMsg, code)
                // Failure code 10006 drops the cached entry and shows error layout 30; other
                // failures get only the base handling.
                if (code == 10006) {
                    drugCache.remove(cacheKey)
                    showErrorLayout(30, errorMsg)
                }
            }

            override fun onSuccess(response: ApiResponse2<DrugDetailData>) {
                val data = response.body
                if (data != null) {
                    // Renders only when the view is not yet in the success state, so a page
                    // already drawn from cache is not reloaded.
                    if (viewType != BaseActivity.ViewType.SUCCESS) {
                        hideLoading()
                        renderDetail(data)
                    }
                    correctionFieldId = data.companyName
                    sourceId = data.preId
                    applyShareDataBean(data)
                    tipType = data.drugPageFlag
                    updateTipState(data.drugPageFlag)
                    // The cache is written only when the server copy is newer than the timestamp
                    // sent; with the default 0 any positive timestamp is stored.
                    if (data.timestamp > timestamp) drugCache.put(cacheKey, data)
                    // Snapshot of the collect state that onDestroy may post; collectDrug updates
                    // it.
                    collectData = DrugCollectData(data.name, data.enName, null, data.collected, 1, params.typeId)
                } else {
                    // A success response without a body shows error layout 20.
                    showErrorLayout(20)
                }
            }
        })
    }

    // Shows the first-visit correction tip until the user has dismissed it.
    private fun updateTipState(flag: Int) {
        // Only flag 1 is handled here; other flags leave the tip group as it is.
        if (flag == 1) {
            val shown = PreferenceUtils.getInt(getString(R.string.key_first_page_insturction_edit_error_dialog), 0)
            if (shown != 1) {
                binding.gpTips.visibility = View.VISIBLE
                binding.tvDes.setText(getString(R.string.fill_error_tip_but_share))
                val lp = binding.vTips.getLayoutParams() as ViewGroup.MarginLayoutParams
                val quarterWidth = ViewUtil.getScreenWidth(this) / 4
                // Places the tip arrow from the right edge: a quarter plus an eighth of the screen
                // width, minus ViewUtil.dimenToPx(28); on a 1080-pixel screen that is 270 + 135 =
                // 405 pixels before the subtraction.
                lp.rightMargin = quarterWidth + quarterWidth / 2 - ViewUtil.dimenToPx(28)
            } else if (shown == 1) {
                binding.gpTips.visibility = View.GONE
            }
        }
    }

    private fun renderDetail(data: DrugDetailData) {
        // Appends a script tag on webBridge's host for search.js, which interceptRequest answers
        // from the app's assets.
        val html = "<html>" + data.content + "<script src=\"https://" + webBridge?.host + "/search.js\" type=\"text/javascript\"></script></html>"
        WebViewHelper.loadArticleHtml(binding.drugWebView, html)
        drugName = data.name
        binding.tvTitle.setText(drugName)
        // Used as the title in analytics reports: drug name followed by standard dose.
        drugTitle = drugName + data.standardDose
        menuItems.clear()
        // A null catalog leaves the drawer empty.
        if (data.catalog != null) menuItems.addAll(data.catalog)
        binding.rvMenu.getAdapter()?.notifyDataSetChanged()
        // Records this drug in the shared history through SearchHistory, with a route back to this
        // screen.
        SearchHistory.saveAndNotify(
            scanHistoryDao, data.name, 5, params.typeId,
            3,
            RoutePaths.INSTANCE.appendRkParam("/app/drugDetail", DrugDetailParams(params.typeId, 1810010))
        )
    }

    private fun applyShareDataBean(data: DrugDetailData) {
        shareBean = ShareBean(data.shareTitle, data.shareBrief, data.shareUrl)
        // A collected value of 1 means collected; anything else shows not collected.
        setCollectedState(data.collected == 1)
    }

    private fun bindListeners() {
        binding.ivPre.setOnClickListener { v ->
            webBridge?.moveToPreviousMatch { result ->
                if (result != null) {
                    try { updateCounter(result.toInt()) } catch (e: Exception) { e.printStackTrace() }
                }
            }
            // The last argument tells the report what was done: 2 for previous, 3 for next and 1
            // for a new search.
            ActionEventReporter.reportContentEvent(this, params.typeId, drugTitle ?: "", searchKeyword, 2)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.ivNext.setOnClickListener { v ->
            webBridge?.moveToNextMatch { result ->
                if (result != null) {
                    try { updateCounter(result.toInt()) } catch (e: Exception) { e.printStackTrace() }
                }
            }
            ActionEventReporter.reportContentEvent(this, params.typeId, drugTitle ?: "", searchKeyword, 3)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.ivCloseFind.setOnClickListener { v -> setEditMode(false); SensorsDataAutoTrackHelper.trackViewOnClick(v) }
        searchWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Emptying the box clears highlights and disables the arrows until a new search
                // finds matches.
                if (s.isNullOrEmpty()) {
                    binding.ivClearFindInput.visibility = View.GONE
                    binding.tvFindNum.visibility = View.GONE
                    binding.ivPre.setEnabled(false)
                    binding.ivNext.setEnabled(false)
                    webBridge?.clearHighlights()
                } else {
                    binding.ivClearFindInput.visibility = View.VISIBLE
                }
            }
        }
        // Tapping the static keyword returns to edit mode with the keyboard open.
        binding.tvFind.setOnClickListener { v -> setTitleMode(false); KeyboardUtils.showKeyboard(binding.etFind); SensorsDataAutoTrackHelper.trackViewOnClick(v) }
        binding.etFind.addTextChangedListener(searchWatcher)
        binding.etFind.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event != null && event.action == KeyEvent.ACTION_DOWN && binding.etFind.text.toString().also { searchKeyword = it }.isNotEmpty()) {
                searchRunnable = searchRunnable ?: Runnable {
                    webBridge?.highlightAll(searchKeyword) { result ->
                        try {
                            // The page returns the text "null" when there is no count, which is
                            // treated as 0 matches.
                            val count = if ("null" == result) 0 else result.toInt()
                            totalPages = count
                            val hasMatches = count > 0
                            binding.tvFindNum.visibility = View.VISIBLE
                            binding.ivPre.setEnabled(hasMatches)
                            binding.ivNext.setEnabled(hasMatches)
                            // With matches the counter starts at the first one, for example "1/7";
                            // with none it shows "0/0" and a hint toast.
                            if (hasMatches) updateCounter(0) else {
                                binding.tvFindNum.setText("0/0")
                                showToast(R.string.searchHelpText)
                            }
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                    ActionEventReporter.reportContentEvent(this, params.typeId, drugTitle ?: "", searchKeyword, 1)
                    setTitleMode(true)
                }
                // Delayed by 100 ms through the activity handler, whose callbacks onDestroy
                // clears.
                SafeHandler.INSTANCE.postDelayedSafely(handler, searchRunnable!!, 100L)
                true
            } else false
        }
        binding.ivClearFindInput.setOnClickListener { v -> binding.etFind.setText(""); setTitleMode(false); KeyboardUtils.showKeyboard(binding.etFind); SensorsDataAutoTrackHelper.trackViewOnClick(v) }
    }

    override fun onPositionSelected(level: Int) {
        // Choosing the current level again does nothing, so nothing is rewritten.
        if (level == textSizeLevel) return
        textSizeLevel = level
        refreshZoom()
        PreferenceUtils.putInt("spKeyInsturctionSize", level)
    }

    // Applies the chosen text size as a zoom on the page body.
    fun refreshZoom() {
        // A size factor f from SetTextSizeBottomDialog becomes a CSS zoom of f×100 percent on the
        // page body.
        val url = "javascript:(function(){ document.getElementsByTagName('body')[0].style.zoom='" + (SetTextSizeBottomDialog.getWebViewTextSize(textSizeLevel) * 100) + "%';})()"
        val webView = binding.drugWebView
        JSHookAop.loadUrl(webView, url)
        webView.loadUrl(url)
    }

    private fun scrollToFieldId(result: String) {
        try {
            // Expects JSON with a string fieldId; parse failures and missing keys are logged and
            // leave the selection unchanged.
            val fieldId = jsonParser.parse(result).getAsJsonObject().get("fieldId").getAsString()
            for (i in 0 until menuItems.size) {
                // Highlights only the first row with a matching fieldId; with no match nothing
                // moves.
                if (menuItems[i].fieldId == fieldId) { scrollToMenuItem(i); return }
            }
        } catch (e: Exception) { LogUtils.logException(e) }
    }

    private fun scrollToMenuItem(position: Int) {
        // Notifies only the old and new rows instead of rebinding the whole list.
        if (position != selectedMenuIndex) {
            val prev = selectedMenuIndex
            selectedMenuIndex = position
            binding.rvMenu.getAdapter()?.let { adapter ->
                adapter.notifyItemChanged(prev)
                adapter.notifyItemChanged(selectedMenuIndex)
            }
        }
        val rv = binding.rvMenu
        val lm = rv.getLayoutManager() as LinearLayoutManager? ?: return
        // Centres the row: for a 1600-pixel list, a 120 title, an 80 status bar and a 100 row the
        // offset is (1600-120-80-100)/2 = 650.
        lm.scrollToPositionWithOffset(position, (rv.height - binding.tvTitle.height - ViewUtil.getStatusBarHeight() - menuItemHeight) / 2)
    }

    private fun onMoreMenuSelected(index: Int) {
        // Indices outside 0 to 2 are ignored.
        when (index) {
            0 -> showShareDialog()
            1 -> GlobalSearchActivityNew.start(this, SearchParams(3, 4))
            2 -> FeedBackActivity.start(this)
        }
    }

    private fun showShareDialog() {
        // Share data exists only after detail data has been applied; before that a server error
        // toast is shown.
        val shareBean = this.shareBean ?: run { showToast(R.string.server_error); return }
        val helper = ShareHelper(this, shareBean, object : ShareCallback() {
            override fun onCopyLink(result: Boolean, message: String?) {
                super.onCopyLink(result, message)
                ActionEventReporter.reportNameCode(this@DrugInstructionActivity, params.typeId, drugTitle ?: "", 3)
            }

            override fun onIconClick(channel: Int) {
                ShareStatsReporter.report(channel, 20, params.typeId, "", 23, -1, drugName)
                ActionEventReporter.reportNameCode(this@DrugInstructionActivity, params.typeId, drugTitle ?: "",
                    when (channel) { 4 -> 2; 14 -> 4; 16 -> 5; else -> 1 })
            }
        })
        // Channels come from the drug watermark share config; choosing one runs the helper, then
        // closes the sheet.
        val dialog = ShareBottomDialog.newInstance(ShareBottomDialogParams(ShareChannelManager.getInstance().getShareConfig().getDrugWatermark().getChannels())) { fragment, channel ->
            helper.handleIconClick(channel)
            fragment.dismiss()
        }
        dialog.show(supportFragmentManager, "shareDialog")
    }

    private fun setEditMode(enabled: Boolean) {
        if (enabled) {
            // Arrows stay disabled until a search reports matches.
            binding.ivPre.setEnabled(false)
            binding.ivNext.setEnabled(false)
            binding.etFind.setText("")
            binding.ivDrugInstructionHome.visibility = View.INVISIBLE
            binding.groupFind.visibility = View.VISIBLE
            binding.etFind.visibility = View.VISIBLE
            binding.etFind.setFocusable(true)
            binding.etFind.setFocusableInTouchMode(true)
            KeyboardUtils.showKeyboard(binding.etFind)
        } else {
            webBridge?.clearHighlights()
            KeyboardUtils.hideKeyboard(binding.etFind)
            binding.ivDrugInstructionHome.visibility = View.VISIBLE
            binding.groupFind.visibility = View.GONE
            binding.etFind.visibility = View.GONE
            // Leaving search also hides the static keyword view that setTitleMode may have shown.
            binding.tvFind.visibility = View.GONE
        }
    }

    /**
     * true freezes the typed keyword as static text after a search; false shows the editable box
     * again.
     */
    fun setTitleMode(showTitle: Boolean) {
        if (showTitle) {
            binding.tvFind.setText(binding.etFind.text.toString())
            binding.etFind.visibility = View.GONE
            binding.tvFind.visibility = View.VISIBLE
        } else {
            binding.etFind.visibility = View.VISIBLE
            binding.tvFind.visibility = View.GONE
        }
    }

    /**
     * Converts the zero-based match index to one-based for display, so index 2 of 5 reads "3/5".
     */
    fun updateCounter(current: Int) { binding.tvFindNum.setText("" + (current + 1) + "/" + totalPages) }

    /**
     * Label follows the icon's selected state, which is the single source of the collected flag in
     * this screen.
     */
    private fun setCollectedState(collected: Boolean) { binding.ivCollection.setSelected(collected); binding.tvDrugInstructionCollection.setText(if (binding.ivCollection.isSelected) R.string.collect_already else R.string.fragment_main_doctor_collect) }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Any touch-down outside the share icon closes the popup; touches on the icon are left to
        // its own toggle.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN && !binding.ivShare.containsPoint(ev.x, ev.y)) menuHelper.dismissPopup()
        return super.dispatchTouchEvent(ev)
    }

    override fun onPause() {
        // Reports only when a page actually loaded, and closes any text selection toolbar before
        // the activity pauses.
        if (pageLoaded) ActionEventReporter.reportNameCount(this, params.typeId, drugTitle, params.from4)
        binding.drugWebView.dismissActionMode()
        super.onPause()
    }

    override fun onResume() { super.onResume(); if (pageLoaded) EventTracker.queryValue(getString(R.string.pv_drug_instruction)) }

    override fun onDestroy() {
        previewImg?.release()
        // Pending search and keyboard runnables are removed before the WebView is destroyed so
        // none runs against it.
        handler.removeCallbacksAndMessages(null)
        WebViewHelper.destroyWebView(binding.drugWebView)
        progressHelper?.removeBridgeObjects()
        binding.etFind.removeTextChangedListener(searchWatcher)
        EventBusHelper.unregister(this)
        // routerUrl is assigned in collectDrug, so the collect snapshot is posted only when it has
        // a non-empty routerUrl.
        collectData?.takeIf { !it.routerUrl.isNullOrEmpty() }?.let { EventBusHelper.post(it) }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectEvent(event: LoginChangeEvent) { requestDetail() }

    private fun collectDrug() {
        // Sends 1 to collect when the icon is not selected and 0 to uncollect when it is.
        val call = ApiClient.getInstance().getApiService().collectDrug(DrugCollectBody(params.typeId, if (!binding.ivCollection.isSelected) 1 else 0))
        bindLifecycle(call).subscribe(object : ApiCallback<ApiResponse>(0, this@DrugInstructionActivity) {
            override fun onSuccess(response: ApiResponse) {
                val collected = !binding.ivCollection.isSelected
                // Read before the state is flipped: an unselected icon means collect just
                // succeeded.
                showToast(if (!binding.ivCollection.isSelected) R.string.collect_already else R.string.collect_cancel)
                setCollectedState(collected)
                collectData?.let { cd ->
                    cd.toggleCollect()
                    cd.routerUrl = RoutePaths.INSTANCE.appendRkParam("/app/drugDetail", DrugDetailParams(params.typeId, 1510210))
                }
            }
        })
    }

    fun showCorrectionDialog(fieldId: String = "", remark: String = "") {
        // The first call fetches correction types and comes back here; an empty or failed fetch
        // never opens the dialog.
        if (correctionTypes.isEmpty()) {
            loadCorrectionTypes(fieldId, remark)
            return
        }
        // The section name is null when no menu item has the given fieldId.
        val cnName = menuItems.firstOrNull { it.fieldId == fieldId }?.cnName
        val dialog = DrugCorrectionDialog.newInstance(
            DrugCorrectionDialogParam(params.typeId, drugName, cnName, remark, correctionFieldId, sourceId, correctionTypes)
        )
        dialog.dismissListener = object : DrugCorrectionDialog.DismissListener {
            override fun onDismiss() {
                // Built once and reposted on every dismiss, hiding the keyboard 100 ms after the
                // dialog closes.
                if (pendingRunnable == null) pendingRunnable = Runnable { KeyboardUtils.hideKeyboard(binding.ivDrugInstructionBack) }
                SafeHandler.INSTANCE.postDelayedSafely(handler, pendingRunnable!!, 100L)
            }
        }
        dialog.show(supportFragmentManager, "correctionDialog")
    }

    private fun loadCorrectionTypes(fieldId: String, remark: String) {
        bindLifecycle(ApiClient.getInstance().getContentService().getCorrectionTypeList(EmptyRequestBody()))
            .subscribe(object : ApiCallback<TypedListWrapper<DrugCorrectionType>>(9, this@DrugInstructionActivity) {
                override fun onSuccess(response: TypedListWrapper<DrugCorrectionType>) {
                    // An empty list leaves correctionTypes empty, so the next attempt fetches
                    // again.
                    if (response.getList().isNullOrEmpty()) { showToast(R.string.server_error); return }
                    correctionTypes.addAll(response.getList())
                    showCorrectionDialog(fieldId, remark)
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, params: DrugDetailParams) {
            // A null context starts nothing.
            context?.startActivity(createIntent(context, params))
        }

        fun createIntent(context: Context, params: DrugDetailParams, intent: Intent? = null): Intent =
            (intent ?: Intent()).apply { setClass(context, DrugInstructionActivity::class.java); with(IntentExtras) { putParcelableParams(params) } }
    }

}
