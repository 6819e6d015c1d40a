/*
 * Runs one paged search-results tab: it sends the main search request, fills a list shared with a
 * multi-type adapter, and reports exposure and clicks to analytics through the host activity.
 * onAttach picks up the host and onCreate builds the request body. onViewCreated wires the
 * load-more layout, the adapter and the floating tip. updateSearchWord and onVisible decide
 * whether to restart at page 1 through onConfirm, which calls loadSearchPage. The success handler
 * appends items, advances pageNum and calls requestPage, which reports once per finished load
 * through the loadMode gate. Subclasses supply the item layout, binding and click handling, while
 * header (1001) and related-word (1002) rows are handled here.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import app.color.dpToPx
import ext.dpToPxInt
import app.color.setVisibleOrGone
import cn.org.dalrifen.solterex.analytics.sensor.MainSearchAnalytics
import app.content.SearchResults
import app.content.WordItem
import app.databinding.ConstraintGroupBinding
import app.databinding.FragmentSearchBinding
import app.databinding.RefreshListBinding4
import app.databinding.ShadowTextBinding
import app.database2.DatabaseHelper
import app.device.ApiResponse2
import app.gallery.ScreenUtils
import api.ApiClient
import app.network.body.ResourceQuery
import app.presenter.ApiCallback
import app.search.adapter.SearchCallback
import app.search.adapter.SearchHost
import app.search.adapter.SearchResultBinder
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.search.bean.ArticleSearchItem
import cn.org.dalrifen.solterex.search.bean.ScanHistoryBean
import cn.org.dalrifen.solterex.search.bean.SearchItem
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.RefreshStateHelper
import cn.org.dalrifen.solterex.utils.WebNavigator
import cn.org.dalrifen.solterex.view.activity.GlobalSearchActivityNew
import cn.org.dalrifen.solterex.view.customview.LabelsView
import com.j256.ormlite.dao.Dao

/**
 * T is the item type held in items, and every adapter row is one element of that list.
 */
abstract class BaseSearchFragment<T : SearchItem>() : LazyLoadFragment(),
    SearchCallback {

    private lateinit var binding: FragmentSearchBinding
    private lateinit var srlBinding: RefreshListBinding4
    lateinit var baseAdapter: BaseListAdapter<T>

    /**
     * 搜索宿主
     */
    var searchHost: SearchHost? = null
    /**
     * Built once in onCreate and then reused, with prepareBody and pageNum rewritten before each
     * request.
     */
    lateinit var body: ResourceQuery

    /**
     * 列表项目
     */
    var items: MutableList<T> = arrayListOf()

    var selectedPosition = -1

    private var pageCount = 0

    /**
     * 结果总数
     */
    private var totalPages = 0

    /**
     * 关键字
     */
    var keyword = ""

    /**
     * Fetched from the DatabaseHelper singleton when the fragment object is constructed, before
     * any lifecycle callback runs.
     */
    val searchHistoryDao: Dao<ScanHistoryBean, Long> =
        DatabaseHelper.getInstance().getCachedDao(ScanHistoryBean::class.java)

    /**
     * 上次搜索时间
     */
    private var lastSearchTime: Long = 0

    /**
     * Slides the tip sideways after a 3 second delay, and its end listener turns on scroll fading.
     */
    private var tipsAnimator: ObjectAnimator? = null
    private var tipsView: View? = null
    private var tipsBinding: ShadowTextBinding? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Number of rows visible beyond the first one while row 0 is on screen; it scales the distance
     * the user must scroll before the tip appears.
     */
    private var scrollOffset = 0
    /**
     * Stays false until the slide animation ends, so scroll-state changes cannot fade the tip
     * before then.
     */
    private var tipsEnabled = false
    /**
     * Holds 0 when no fade is running, 1 for a fade-in and 2 for a fade-out, so a fade already
     * running is not restarted.
     */
    private var tipsState = 0
    /**
     * Shared by every appear animation and cancelled in onDestroyView.
     */
    private val animatorSet = AnimatorSet()
    private var currentAnimatorSet: AnimatorSet? = null

    /**
     * 联想搜索词
     */
    private var labelList: List<WordItem>? = null

    var lastLoadTime: Long = 0

    /**
     * 加载模式来对应当前的状态
     */
    var loadMode: Int = 0
    /**
     * Exposure callback: it forwards the caller's time, node info and status code together with
     * the host's search fields and totalPages, and does nothing while no host is attached.
     */
    val pageLoader: (Long, String?, Int) -> Unit = { time, nodeInfo, statusCode ->
        searchHost?.also { host ->
            val (profileId, eventId, startTime) = getLogParams()
            MainSearchAnalytics.exposureSearchResult(
                context,
                host.getInputKeyword(),
                host.getSearchType(),
                host.getSearchSource(),
                host.getMode(),
                keyword,
                host.getPageSize(),
                profileId,
                eventId,
                startTime,
                totalPages,
                time,
                nodeInfo,
                statusCode
            )
        }
    }

    /**
     * 注册列表项类型
     */
    open fun getItemTypes(typeDelegate: MultiTypeDelegate<T>) {
        // By default only this tab's source type is registered; the header and related-word types
        // are added later in createAdapter.
        typeDelegate.registerSingle(getSourceType(), getItemLayout())
    }

    /**
     * Passed to SearchResultBinder.handleH5Link when a row is clicked.
     */
    abstract fun getSearchSource(): Int

    /**
     * 列表项布局
     */
    abstract fun getItemLayout(): Int

    /**
     * 绑定列表项
     */
    abstract fun bindItem(holder: BaseListAdapter<T>.BaseViewHolder, adapterPosition: Int, position: Int)

    /**
     * Reached only for rows that are not headers and that handleH5Link did not consume.
     */
    abstract fun onItemClicked(position: Int)

    /**
     * 列表初始化完成，可以在该方法中处理子界面初始化需要初始化的事件
     */
    open fun onListReady(rv: RecyclerView) {

    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is kept only when the activity implements SearchHost; otherwise every
        // host-dependent step below is skipped.
        if (context is SearchHost) {
            searchHost = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keyword is usually still empty at this point, which is harmless because prepareBody
        // rewrites it before each request.
        body = createRequestBody()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.bind(inflater.inflate(2131493168, container,
            false))
        // The refresh layout and its list are bound from contentLayout inside the fragment layout,
        // so both bindings share one view tree.
        srlBinding = RefreshListBinding4.bind(binding.contentLayout)
        return binding.root
    }

    override fun onDestroyView() {
        // Both animator sets are cancelled so that no animation keeps driving the views being
        // destroyed.
        animatorSet.cancel()
        currentAnimatorSet?.cancel()
        super.onDestroyView()
    }

    override fun onDetach() {
        searchHost = null
        super.onDetach()
    }

    /**
     * Copies the current keyword and the host's filter id into the body before every request;
     * overrides can add fields but should keep these.
     */
    open fun prepareBody(body: ResourceQuery) {
        body.keyword = keyword
        searchHost?.also { host ->
            body.type = host.getFilterId()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置内容视图
        setPlaceholderView(binding.contentLayout)

        // 设置加载下一页事件
        srlBinding.refreshLayout.setEnableRefresh(false)
        // Pull-to-refresh is off, so paging only goes forward: each load-more requests whatever
        // pageNum the last success left in the body.
        srlBinding.refreshLayout.setOnLoadMoreListener { loadSearchPage() }

        // 设置顶部监听事件
        setRetryListener(View.OnClickListener {
            // Retry restarts at page 1 rather than repeating the failed page.
            onConfirm()
        })

        // 初始化列表
        srlBinding.recyclerView.layoutManager =
            LinearLayoutManager(srlBinding.recyclerView.context)
        // baseAdapter is lateinit and only exists from here on, so code that touches it must run
        // after onViewCreated.
        baseAdapter = createAdapter()
        srlBinding.recyclerView.adapter = baseAdapter
        srlBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Both dragging and settling hide the keyboard, which requires the host activity
                // to be a GlobalSearchActivityNew.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动页面关闭软键盘
                    (activity as GlobalSearchActivityNew).hideKeyboard()
                }
            }
        })

        // 列表就绪
        onListReady(srlBinding.recyclerView)

        // 搜索更多
        binding.searchMore.setOnClickListener {
            // 搜索
            WebNavigator.openSearch(context, keyword, getSourceType())
        }

        // Auto-loading tabs start at once; the others wait for loadData.
        if (isAutoLoad()) {
            onVisible()
        }
        initTips()
    }

    /**
     * 是否自动加载
     */
    open fun isAutoLoad(): Boolean {
        return false
    }

    /**
     * Reloads only when the host started a search after the time recorded here, which is stored
     * from SystemClock.elapsedRealtime. For example, with lastSearchTime 0 and a host start time
     * of 5000, the tab reloads and records about 5200; a second call with the same host time sees
     * 5200 < 5000 as false and returns false. With no host, 0 < 0 is false, so nothing reloads.
     */
    override fun updateSearchWord(searchWord: String): Boolean {
        val searchTime = searchHost?.getSearchStartTime() ?: 0L
        if (lastSearchTime < searchTime) {
            // 记录搜索时间并重新加载
            lastSearchTime = SystemClock.elapsedRealtime()
            keyword = searchWord
            // The few-results tip is hidden before reloading because onLoadSuccess may show it
            // again for the new results.
            binding.fewResultTip.visibility = View.GONE
            onConfirm()
            return true
        }
        return false
    }

    /**
     * When there is no new search word, it only repeats the exposure report. If loadMode is 2,
     * page mode 8 replaces the host's search source.
     */
    override fun onVisible() {
        // 首先尝试搜索，如果没有搜索
        searchHost?.also { host ->
            if (!updateSearchWord(host.getAssociateWord())) {
                // 如果没有查询，则重复上个模式查询
                var pageMode = if (loadMode == 2) 8 else null
                requestPage(pageMode)
            }
        }
    }

    private fun loadSearchPage() {
        // 准备请求
        prepareBody(body)
        // Read before the request and captured by the callbacks, so they act on the page that was
        // requested.
        val firstPage = body.isFirstPage
        bindLifecycle(ApiClient.getInstance().getContentService().mainSearch(body))
            .subscribe(object : ApiCallback<ApiResponse2<SearchResults>>(getPageSize(firstPage), this@BaseSearchFragment) {
                // The subclass hook runs first. loadMode 1 then lets requestPage report once, and
                // totalPages -1 marks the failure in that report.
                override fun onFailure(error: String, code: Int) {
                    super.onFailure(error, code)
                    onLoadError(error, code, firstPage)
                    // 更新状态
                    loadMode = 1
                    totalPages = -1
                    requestPage()
                }

                override fun onSuccess(result: ApiResponse2<SearchResults>) {
                    if (firstPage) {
                        // Only a first page replaces the list; later pages append to it.
                        items.clear()
                    }
                    val lastSize = items.size
                    // With no body, the list is redrawn and the refresh ends without the
                    // no-more-data flag. The method then returns early, leaving pageNum unchanged
                    // and skipping the report.
                    val searchResults = result.body ?: run {
                        baseAdapter.notifyDataSetChanged()
                        if (items.isEmpty()) {
                            restoreSuccessView()
                        }
                        RefreshStateHelper.updateRefreshState(srlBinding.refreshLayout, firstPage, false, false)
                        return
                    }
                    // Only this tab's domain is taken out of the combined results.
                    val pageItems = searchResults.loadDomainPage(body.getDomain())
                    totalPages = searchResults.total

                    // Replaced on every page, even with null, and read later when related-word
                    // rows are bound.
                    labelList = searchResults.relatedWord?.list
                    val isEnd = searchResults.isEnd
                    if (pageItems.isNotEmpty()) {
                        items.addAll(pageItems as List<T>)
                        if (firstPage) {
                            if (!labelList.isNullOrEmpty()) {
                                // Called only for a non-empty first page that came with related
                                // words.
                                onLoadComplete()
                            }
                        }
                        if (isEnd) {
                            onNoMoreData()
                        }
                        if (firstPage) {
                            // 首页直接设置列表项
                            showPlaceholderView()
                            baseAdapter.notifyDataSetChanged()
                            srlBinding.recyclerView.scrollToPosition(0)
                        } else {
                            // With a header view, adapter positions are one past list indices. For
                            // example, 10 items and a header with 8 new items inserts at 11..18;
                            // without a header it inserts at 10..17.
                            val start = if (baseAdapter.getHeaderView() == null) lastSize else (lastSize + 1)
                            baseAdapter.notifyItemRangeInserted(start, pageItems.size)
                        }
                    }
                    if (items.isEmpty()) {
                        // 加载没有内容
                        restoreSuccessView()
                    }

                    // 更新状态
                    loadMode = 1

                    requestPage()
                    // isEnd is passed for both end flags, so the last page also ends load-more.
                    RefreshStateHelper.updateRefreshState(
                        srlBinding.refreshLayout,
                        firstPage,
                        isEnd,
                        isEnd
                    )
                    // Runs before pageNum is advanced, so the hook sees the page number that was
                    // just loaded.
                    onLoadSuccess(result, firstPage)
                    // The next load-more asks for the following page only when the server did not
                    // mark the end.
                    if (!isEnd) {
                        // 请求下页
                        body.pageNum += 1
                    }
                    if (firstPage)
                        // The tip is rebuilt and re-attached on each first page, which resets its
                        // scroll state.
                        attachTipView(binding.contentLayout, srlBinding.recyclerView)

                }
            })
    }

    open fun onLoadSuccess(result: ApiResponse2<SearchResults>, firstPage: Boolean) {
        // 追踪页面
        trackPageView()
        // 结果较少且末项为头部时显示提示
        if (firstPage && result.body?.isEnd == true && items.size <= 4 && items.size > 0 && isHeaderItem(
                items.last()
            )
        ) {
            binding.fewResultTip.visibility = View.VISIBLE
        }
    }

    private fun getPageSize(firstPage: Boolean): Int {
        return if (firstPage) {
            // Returns 14 for the first page and 8 for later pages; this value is passed to
            // ApiCallback.
            14
        } else {
            8
        }
    }

    /**
     * 没有更多数据
     */
    open fun onNoMoreData() {

    }

    /**
     * 首页带有联想词时回调
     */
    open fun onLoadComplete() {

    }

    /**
     * 加载错误
     * @msg
     * @firstPage
     */
    open fun onLoadError(msg: String, code: Int, firstPage: Boolean) {
        // Default error handling only calls resumePageTimer; overrides should call super to keep
        // it.
        resumePageTimer()
    }

    /**
     * 头部
     */
    fun isHeaderItem(item: T): Boolean {
        // Headers and related-word rows are the fixed types 1001 and 1002, and both use the same
        // layout in createAdapter.
        return item.itemType == 1001
    }

    /**
     * 联想词项
     */
    fun isLabelItem(item: T): Boolean {
        return item.itemType == 1002
    }

    /**
     * 创建列表适配器
     */
    fun createAdapter(): BaseListAdapter<T> {
        // The adapter wraps the fragment's own items list, so changing items and then calling a
        // notify method is how rows change.
        return object :
            BaseListAdapter<T>(items, 0, ItemClickListener()) {
            init {
                val keyItemTypes = ItemTypeDelegate<T>()
                this@BaseSearchFragment.getItemTypes(keyItemTypes)
                // Registered after the subclass types, using the same item layout for both fixed
                // types.
                keyItemTypes.registerSingle(1001, 2131493374)
                keyItemTypes.registerSingle(1002, 2131493374)
                multiTypeDelegate = keyItemTypes
            }

            /**
             * Dispatches by item type: headers get the search-more action, related-word rows get
             * labels, and every other row goes to bindItem.
             */
            override fun convert(holder: BaseViewHolder, adapterPosition: Int, position: Int) {
                val item = this@BaseSearchFragment.items[position]
                if (isHeaderItem(item)) {
                    holder.setOnChildFunctionClick(R.id.fl_more_top_down) { _, _ ->
                        WebNavigator.openSearch(this@BaseSearchFragment.context, keyword, getSourceType())
                    }
                    val moreView = holder.getView<View>(R.id.tv_more_top)
                    // The more-results view is hidden when the list holds 1 to 4 items and shown
                    // for 0 or 5 and more. For example, 3 items hide it.
                    moreView.setVisibleOrGone(this@BaseSearchFragment.items.size !in 1..4)
                } else if (isLabelItem(item)) {
                    val labelList = labelList
                    if (!labelList.isNullOrEmpty()) {
                        (holder.getView(2131297124) as LabelsView).setLabels(labelList) { _, _, data ->
                            data?.word ?: ""
                        }
                        if (item is ArticleSearchItem) {
                            // The flag on the item makes the related-word exposure report fire
                            // once per item, even when the row is bound again; only
                            // ArticleSearchItem carries this flag.
                            if (!item.isShowRelatedWord) {
                                item.isShowRelatedWord = true
                                MainSearchAnalytics.showRelatedSearchWord(activity, keyword,
                                    ArrayList(labelList.mapNotNull { it.word }),
                                    (activity as? GlobalSearchActivityNew)?.getSearchType() ?: -1)
                            }
                        }
                    }
                } else {
                    this@BaseSearchFragment.bindItem(holder, adapterPosition, position)
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                val holder = super.onCreateViewHolder(parent, viewType)
                // Related-word rows hide the more controls and show a title. Clicking a label
                // reports its 1-based position and starts a new search with the label text.
                if (viewType == 1002) {
                    holder.setVisibility(R.id.tv_more_top, View.GONE)
                    holder.setVisibility(R.id.fl_more_right, View.GONE)
                    holder.setVisibility(R.id.labels_title_tv, View.VISIBLE)

                    (holder.getView(2131297124) as LabelsView).also {
                        //点击联想连接
                        it.setOnLabelClickListener { linkTextView: TextView, label: Any?, position: Int ->
                            val labelKeyword = linkTextView.text.toString()
                            val searchType = (activity as? GlobalSearchActivityNew)?.getSearchType()
                            MainSearchAnalytics.clickRelatedSearchWord(activity, keyword,
                                arrayListOf(labelKeyword), position + 1, searchType ?: -1)
                            (activity as? GlobalSearchActivityNew)?.onSearch(
                                labelKeyword,
                                labelKeyword
                            )
                        }
                        //背景颜色
                        this@BaseSearchFragment.context?.also { ctx ->
                            it.setLabelBackgroundColor(
                                ContextCompat.getColor(
                                    ctx,
                                    2131099955
                                )
                            )
                        }

                    }
                }
                return holder
            }
        }
    }

    /**
     * 单个列表项类型
     */
    class ItemTypeDelegate<T : SearchItem> : MultiTypeDelegate<T>() {
        /**
         * The view type is the item's own itemType, so subclasses choose rows by setting that
         * field.
         */
        override fun getItemType(t: T, position: Int): Int {
            return t.itemType
        }
    }

    private inner class ItemClickListener : BaseListAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            // Header rows ignore clicks, and onItemClicked is skipped when handleH5Link returns
            // true.
            val item = items[position]
            // 头部项或已处理的链接不再继续分发
            if (isHeaderItem(item) || SearchResultBinder.handleH5Link(context, item, getSearchSource()))
                return
            onItemClicked(position)
        }
    }


    /**
     * Inflates a new tip view and binding and creates a new scroll listener, so attachTipView can
     * swap out all three together. The tip text colours the action part and opens the search page
     * when tapped.
     */
    fun initTips() {
        tipsView = View.inflate(context, 2131493372, null)
        tipsBinding = ShadowTextBinding.bind(tipsView!!)
        context?.also { ctx ->
            val fullText = getString(2131756712)
            val builder = SpannableStringBuilder(fullText)
            val actionText = getString(2131756713)
            AppTextUtils.colorizeSpans(
                builder,
                ContextCompat.getColor(ctx, 2131099929),
                actionText
            )
            tipsBinding!!.text.setText(builder)
        }
        tipsBinding!!.text.setOnClickListener {
            WebNavigator.openSearch(context, keyword, getSourceType())
        }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Fading is ignored until TipsAnimatorListener has enabled it.
                if (!tipsEnabled) {
                    return
                }
                // 1：停止滑动时显示，2：滑动时淡出
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fadeTips(1, 0.5f, 1f)
                } else {
                    fadeTips(2, 1f, 0.5f)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    val firstPos = lm.findFirstVisibleItemPosition()
                    val lastPos = lm.findLastVisibleItemPosition()
                    // Measured only while row 0 is visible. For example, rows 0 to 6 give 6, so
                    // the tip appears once the first visible row passes 18 while scrolling down.
                    if (firstPos == 0) {
                        scrollOffset = lastPos - firstPos
                    }
                    val v = tipsBinding!!.shadow
                    // Runs only while the shadow is GONE, so once it is visible, further scrolling
                    // does not replay the appear animation.
                    if (scrollOffset > 0 && dy > 0 && firstPos > scrollOffset * 3 && v.visibility == View.GONE) {
                        v.visibility = View.VISIBLE
                        val alpha = ObjectAnimator.ofFloat(v, "alpha", 0f, 0.5f, 1f)
                            .setDuration(400)
                        val ax = ObjectAnimator.ofFloat(v, "scaleX", 0.8f, 1f).setDuration(400)
                        val ay = ObjectAnimator.ofFloat(v, "scaleY", 0.8f, 1f).setDuration(400)
                        animatorSet.play(alpha).with(ax).with(ay)
                        animatorSet.start()

                        val screenWidth = ScreenUtils.getScreenWidth(context).toFloat()
                        // Centres a 255dp span across the screen. For example, on a 1080px screen
                        // at density 3, margin = (1080 - 765) / 2 = 157.5 and targetX = 1080 -
                        // 157.5 - 174 = 748.5.
                        val margin = (screenWidth - 255f.dpToPx()) * 0.5f
                        val targetX = screenWidth - margin - 58f.dpToPx()

                        tipsAnimator = ObjectAnimator.ofFloat(v, "translationX", margin, targetX)
                            .setDuration(400)
                        tipsAnimator?.addListener(TipsAnimatorListener())
                        tipsAnimator?.startDelay = 3000
                        tipsAnimator?.start()

                    }
                }
            }
        }

    }

    /**
     * After the slide, the text padding is changed and fading on scroll is switched on.
     */
    private inner class TipsAnimatorListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            val tv = tipsBinding!!.text
            tv.setPadding(16.dpToPxInt(), 10.dpToPxInt(), 0, 10.dpToPxInt())
            tv.compoundDrawablePadding = 18.dpToPxInt()
            tipsEnabled = true
        }
    }

    fun attachTipView(layout: ConstraintLayout?, recyclerView: RecyclerView?) {
        // Reset so that the appear threshold is measured again and fading stays off until the next
        // slide ends.
        scrollOffset = 0
        tipsEnabled = false
        layout?.also {
            val index = it.indexOfChild(tipsView)
            // If an earlier tip is still attached, it is removed together with its listener and
            // then rebuilt, so only one tip and one listener are ever attached.
            if (index >= 0) {
                it.removeViewAt(index)

                if (scrollListener != null && recyclerView != null) {
                    recyclerView.removeOnScrollListener(scrollListener!!)
                }

                //先重置。
                initTips()

            }
            val lp = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Constraining both sides to the parent centres the tip horizontally.
            lp.leftToLeft = ConstraintSet.PARENT_ID
            lp.rightToRight = ConstraintSet.PARENT_ID
            it.addView(tipsView, lp)
            // ConstraintSet.clone throws when a child of the layout has no id, so constraint
            // failures are logged instead of crashing the load.
            try {
                val constraintSet = ConstraintSet()
                constraintSet.clone(it)
                constraintSet.connect(
                    tipsBinding!!.shadow.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    70.dpToPxInt()
                )
                constraintSet.applyTo(it)
            } catch (e: Exception) {
                LogUtils.logError(e)
            }

        }

        // Runs even when layout is null, so the list still gets the current listener.
        if (scrollListener != null && recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener!!)
        }

    }

    fun fadeTips(state: Int, from: Float, to: Float) {
        // A request for the fade that is already running is ignored. onAnimationEnd resets the
        // state to 0 so the same fade can run again later.
        if (tipsState == state) {
            return
        }
        tipsState = state
        val textFade = ObjectAnimator.ofFloat(tipsBinding!!.text, "alpha", from, to)
            .setDuration(400)
        val shadowFade = ObjectAnimator.ofFloat(tipsBinding!!.shadow, "alpha", from, to)
            .setDuration(400)
        // The previous fade is cancelled, so a scroll that stops halfway switches direction at
        // once.
        currentAnimatorSet?.cancel()
        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                tipsState = 0
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet.play(textFade).with(shadowFade)
        animatorSet.start()
        currentAnimatorSet = animatorSet
    }

    override fun createSuccessView(): View {
        val moreBinding = ConstraintGroupBinding.bind(
            LayoutInflater.from(context).inflate(
                2131493375,
                container, false
            )
        )
        // The success view carries a title and a button that opens the full search page for the
        // current keyword.
        moreBinding.loadingTitle.text = context?.getString(2131756340)
        moreBinding.payButton.setOnClickListener {
            WebNavigator.openSearch(context, keyword, getSourceType())
        }
        return moreBinding.root
    }

    override fun createErrorView(): View {
        return LayoutInflater.from(context)
            .inflate(2131493360, container, false)
    }



    override fun createLoadingView(): View {
        return LayoutInflater.from(context)
            .inflate(2131493376, container, false)
    }

    override fun getRetryButtonText(): String? {
        // The retry button text is the simple class name of GlobalSearchActivityNew.
        return GlobalSearchActivityNew::class.java.simpleName
    }

    override fun loadData() {
        super.loadData()
        // Lazy loading goes through onVisible, so the first load follows the same new-search
        // check.
        onVisible()
    }


    fun resetSearch() {
        // Clearing the recorded time makes updateSearchWord reload with the current keyword
        // whenever the host's start time is above 0.
        lastSearchTime = 0
        updateSearchWord(keyword)
    }

    /**
     * Restarts paging from page 1 and calls loadSearchPage, which then treats the request as the first
     * page: on success the list is cleared, the adapter is fully refreshed and the view scrolls
     * back to the top.
     */
    private fun onConfirm() {

        body.pageNum = 1
        // Clearing the no-more-data flag and turning load-more back on undo the end state left by
        // the previous last page.
        srlBinding.refreshLayout.resetNoMoreData()
        srlBinding.refreshLayout.setEnableLoadMore(true)
        loadSearchPage()
    }


    open fun createRequestBody(): ResourceQuery {
        // The domain comes from this tab's source type and is fixed for the fragment's lifetime;
        // only the keyword and type are rewritten later.
        return ResourceQuery(SearchResultBinder.domainTypeToName(getSourceType()), keyword)
    }

    /**
     * 上报当前页结果曝光
     */
    fun requestPage(forceMode: Int? = null) {
        searchHost?.also { host ->
            if (userVisibleHint && host.getCurrentSearchType() == getSourceType() && loadMode != 0) {
                loadMode = 0
                val pageMode = forceMode ?: host.getSearchSource()
                val (profileId, eventId, startTime) = getLogParams()
                MainSearchAnalytics.trackSearch(
                    context,
                    host.getInputKeyword(),
                    host.getSearchType(),
                    pageMode,
                    host.getMode(),
                    keyword,
                    host.getPageSize(),
                    profileId,
                    eventId,
                    startTime,
                    totalPages
                )
            }
        }
    }

    open fun getLogParams(): Triple<Int, Int, Int> {
        // The default values are -100 each; overrides supply real logging ids.
        return Triple(-100, -100, -100)
    }

    fun reportItemClick(position: Int, time: Long, info: String?, statusCode: Int) {
        searchHost?.also { host ->
            val newPosition = if (baseAdapter.getHeaderView() != null) position else position + 1
            val (profileId, eventId, startTime) = getLogParams()
            MainSearchAnalytics.trackClickSearchResult(
                context,
                host.getInputKeyword(),
                host.getSearchType(),
                host.getSearchSource(),
                host.getMode(),
                keyword,
                host.getPageSize(),
                profileId,
                eventId,
                startTime,
                totalPages,
                newPosition,
                time,
                info,
                statusCode
            )
        }
    }

}
