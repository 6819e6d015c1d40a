/*
 * Builds a search landing panel from four parts: two history lists run by sync controllers, a
 * two-column hot-word grid, a tabbed hot-content pager, and rows of domain entry labels.
 * onViewCreated creates and registers the controllers, lays out the domain rows and calls
 * fetchHotData. fetchHotData first replays the cached rank and then asks the server, and both
 * paths feed showHotWords and updateHotContent. A server reply with content is written back to the
 * cache as JSON. The host is taken from the attaching context and receives hot-word picks and
 * scroll events, and the controllers and pager callback are released in onDestroyView.
 */
package cn.org.dalrifen.solterex.search.history

import app.adapter2.BaseListAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import api.ApiClient
import app.expiry.CacheReader
import app.expiry.DataCache
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.FragGlobalSearchHistoryBinding
import cn.org.dalrifen.solterex.engine.bean.SearchDomainListBean
import cn.org.dalrifen.solterex.engine.bean.SearchDomainResultBean
import cn.org.dalrifen.solterex.search.bean.HotContentListBean
import cn.org.dalrifen.solterex.search.bean.HotContentGroup
import cn.org.dalrifen.solterex.search.bean.HotSearchData
import cn.org.dalrifen.solterex.search.bean.SearchHotContentItem
import cn.org.dalrifen.solterex.search.bean.SearchParams
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.DeepLinkHelper
import cn.org.dalrifen.solterex.utils.PagerIndicatorHelper
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.GlobalSearchActivityNew
import cn.org.dalrifen.solterex.view.BaseBindingFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ext.dpToPxInt
import ext.getColor
import ext.getResString
import app.color.setVisibleOrGone
import app.color.setVisibleOrInvisible
import app.color.whenNotEmpty
import app.device.EmptyRequest
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.presenter.ApiCallback
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.device.ApiResponse2
import app.search.adapter.SearchHost
import app.search.adapter.SearchPagerAdapter
import app.search.adapter.SearchResultBinder
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.search.MainSearchHelper
import cn.org.dalrifen.solterex.search.bean.ScanHistory
import app.constants2.SearchStatsReporter
import app.dialog2.AsyncTaskRunner

/**
 * 全面板 — 历史搜索 + 热门搜索 + 排行榜 + 内容类型标签入口。
 */
class SearchHistoryAllFragment :
    BaseBindingFragment<FragGlobalSearchHistoryBinding>(FragGlobalSearchHistoryBinding::inflate) {

    companion object {
        const val PAGE_COUNT = 6
        /**
         * Cache key that fetchHotData writes the serialized server body under and readCachedRank
         * reads back.
         */
        const val KEY_RANK = "rank"

        fun newInstance(): SearchHistoryAllFragment {
            return SearchHistoryAllFragment()
        }
    }

    /**
     * Set in onAttach only when the context implements SearchHost, and cleared in onDetach. Every
     * use is null-safe, so selections and scroll events are dropped while no host is attached.
     */
    var callback: SearchHost? = null

    // --- Sync controllers ---
    lateinit var syncSearch: SyncSearchHistory
    /**
     * Both controllers are assigned in onViewCreated. Calling resetSync or onDestroyView before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var syncScan: SearchHistoryManager

    /**
     * Kept so onDestroyView can unregister it from vpHot. It stays null until setupIndicator has
     * run.
     */
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Handed to both history controllers when the view is created.
     */
    var searchType: Int = -1
    /**
     * The "search" cache holds the rank JSON and is also read for a "domain" object in
     * setupDomains.
     */
    var aCache = DataCache.get("search")
    /**
     * The same map instance is given to SearchPagerAdapter. Later updates rewrite its entries in
     * place and then notify, instead of building a new adapter.
     */
    val hotContentMap: HashMap<Int, ArrayList<HotContentListBean>> = HashMap()

    // True while the shown hot data comes from the cache
    var loaded: Boolean = true

    // ---- Public API ----

    fun resetSync() {
        // Clears the search history's delete-all state and reloads the scan history. Hot-word
        // clicks call it after handing a word to the host.
        syncSearch.resetDeleteAll()
        syncScan.loadHistory()
    }

    // ---- Data Loading ----

    @SuppressLint("CheckResult")
    fun loadRank() {
        // readCachedRank emits only on a cache hit and never completes. On a miss the subscriber
        // body never runs, and the views keep their current state.
        bindSchedulers(Observable.create<HotSearchData> { emitter -> readCachedRank(emitter) })
            .subscribe { data ->
                val list = data.hotword?.all
                val content = data.hotContent
                loaded = true
                showHotWords(list)
                updateHotContent(content)
            }
    }

    private fun readCachedRank(emitter: ObservableEmitter<HotSearchData>) {
        // The cast turns a missing or unreadable entry into null, which leads to no emission.
        val cached = CacheReader.readCache(
            aCache,
            KEY_RANK,
            object : TypeToken<HotSearchData>() {}.type
        ) as HotSearchData?
        if (cached != null) {
            emitter.onNext(cached)
        }
    }

    /** Fetch hot data (rank + hotword + init content). */
    fun fetchHotData() {
        // Runs first so cached data can fill the panel while the network request is pending. A
        // successful reply then redraws both sections with live data.
        loadRank()
        bindSchedulers(ApiClient.getInstance().getApiService().getQueryRankList(EmptyRequest()))
            .subscribe(object : ApiCallback<ApiResponse2<HotSearchData>>(0) {
                override fun onSuccess(t: ApiResponse2<HotSearchData>) {
                    val hotword = t.body?.hotword
                    val content = t.body?.hotContent
                    val list = hotword?.all
                    loaded = false
                    showHotWords(list)
                    updateHotContent(content)
                    // The body is cached only when at least one part is present, so an empty reply
                    // leaves the stored rank alone. The views have already been hidden by the two
                    // calls above.
                    if (hotword == null && content == null) return
                    // Gson serialization and the cache write run on the background runner instead
                    // of the callback thread.
                    AsyncTaskRunner.getInstance().execute {
                        val json = Gson().toJson(t.body)
                        aCache?.put(KEY_RANK, json)
                    }
                }
            })
    }

    /** Update the hot-content pager from the loaded content group. */
    fun updateHotContent(content: HotContentGroup?) {
        // A reply may arrive after the view is destroyed. Without this guard, binding would be
        // accessed with no view.
        if (!hasBinding) return
        if (content == null) {
            setHotContentVisible(false)
            return
        }
        setHotContentVisible(true)

        // Keys 0 to 5 are the tab positions. Key 0 is the "all" tab, and setupIndicator turns the
        // other keys into domain labels. A null list from the bean is stored as an empty one.
        val allList = content.all
        hotContentMap[0] = allList ?: ArrayList()
        hotContentMap[1] = content.experience ?: ArrayList()
        hotContentMap[2] = content.guide ?: ArrayList()
        hotContentMap[3] = content.drug ?: ArrayList()
        hotContentMap[4] = content.course ?: ArrayList()
        hotContentMap[5] = content.subject ?: ArrayList()

        val viewPager = binding.vpHot
        // The first call creates the adapter and builds the indicator, whose tab count comes from
        // the map size (6 once filled). Later calls only refresh the navigator and the adapter.
        if (viewPager.adapter == null) {
            viewPager.adapter = SearchPagerAdapter(this, hotContentMap)
            setupIndicator(hotContentMap)
        } else {
            binding.miHot.navigator.notifyDataSetChanged()
            viewPager.adapter?.notifyDataSetChanged()
        }
    }

    /** Show/refresh hot words in the hot word grid. */
    fun showHotWords(list: List<SearchHotContentItem>?) {
        if (!hasBinding) return
        if (list.isNullOrEmpty()) {
            setHotWordsVisible(false)
            return
        }

        setHotWordsVisible(true)
        binding.rvHotWord.apply {
            // Each call installs a new two-column layout manager and a new adapter for the given
            // list.
            layoutManager = GridLayoutManager(this@SearchHistoryAllFragment.context, 2)
            adapter = HotWordAdapter(list, this@SearchHistoryAllFragment, callback = { position ->
                val item = list[position]
                val itemName = item.name
                val detail = item.detail
                val url = item.url

                if (item.contentType > 0) {
                    // For typed items, an empty url with a detail opens the detail page through
                    // the ScanHistory DAO. An empty url with no detail but a name falls back to a
                    // plain word search. A non-empty url opens an H5 page titled with the name.
                    when {
                        url.isNullOrEmpty() -> {
                            if (item.detail != null) {
                                MainSearchHelper.clickItem2Detail(
                                    this@SearchHistoryAllFragment.context,
                                    DBhelper.getHelper().get(ScanHistory::class.java),
                                    detail.toString(),
                                    item.name,
                                    item.contentType,
                                    item.url,
                                    1810011
                                )
                            } else if (!itemName.isNullOrEmpty()) {
                                callback?.onHotWordSelected(itemName, itemName)
                                resetSync()
                            }
                        }
                        else -> {
                            BaseH5Activity.openWithDefaults(this@SearchHistoryAllFragment.context, itemName, url)
                        }
                    }
                } else if (!itemName.isNullOrEmpty()) {
                    // Items with contentType 0 or below are always treated as plain search words,
                    // and only when they have a name.
                    callback?.onHotWordSelected(itemName, itemName)
                    resetSync()
                }

                SearchStatsReporter.reportSearchWord(
                    this@SearchHistoryAllFragment.context,
                    itemName ?: "",
                    item.orderNum,
                    item.status,
                    item.tag
                )
            })
        }
    }

    /**
     * Tab titles reuse the position as a domain type code. Position 0 shows the "all" label, and
     * positions 1 to 5 map through getDomainTypeLabel, matching the map keys set in
     * updateHotContent.
     */
    fun setupIndicator(pages: HashMap<Int, ArrayList<HotContentListBean>>) {
        pageChangeCallback = PagerIndicatorHelper.bindViewPager2(object : PagerIndicatorHelper.IndicatorConfig {
            override val indicator: MagicIndicator = binding.miHot
            override val pager: View
                get() = binding.vpHot
            override fun getCount(): Int = pages.size
            override fun isAdjustMode(): Boolean = false
            // 12dp of horizontal padding on each tab title.
            override fun getTextPadding(): Rect = Rect(dpToPxInt(12), 0, dpToPxInt(12), 0)
            // The line is 4dp high and sits 4dp above the bottom edge.
            override fun createIndicator(context: Context?): IPagerIndicator? =
                (super.createIndicator(context) as? LinePagerIndicator)?.apply {
                    lineHeight = dpToPxInt(4).toFloat()
                    setYOffset(dpToPxInt(4).toFloat())
                }
            override fun getTitle(position: Int): String {
                return if (position == 0) getString(R.string.label_all)
                else SearchResultBinder.getDomainTypeLabel(context, position.toString())
            }
        })
    }

    // ---- Visibility ----

    fun setHotWordsVisible(visible: Boolean) {
        // Shows or hides the hot-word divider, title and grid together, so the section never
        // appears half-shown.
        binding.vDivider1.setVisibleOrGone(visible)
        binding.tvHotTitle.setVisibleOrGone(visible)
        binding.rvHotWord.setVisibleOrGone(visible)
    }

    fun setHotContentVisible(visible: Boolean) {
        // Shows or hides the hot-content divider, title, tab indicator and pager as one unit.
        binding.vDivider2.setVisibleOrGone(visible)
        binding.tvRecentTitle.setVisibleOrGone(visible)
        binding.miHot.setVisibleOrGone(visible)
        binding.vpHot.setVisibleOrGone(visible)
    }

    // ---- Domain section ----

    fun setupDomains() {
        // Cached domains are kept only if they are non-null with a valid type. Otherwise the
        // default list is used, and an "all types" entry with index -1 is then put first.
        val domains: MutableList<SearchDomainListBean> = ArrayList()

        // Try to load cached domain data
        val cached = aCache.getAsObject("domain") as? SearchDomainResultBean
        (cached?.list).whenNotEmpty { list ->
            for (d in list) {
                if (d != null && SearchDomainListBean.isValidDomainType(d.index)) {
                    domains.add(d)
                }
            }
        }

        if (domains.isEmpty()) {
            domains.addAll(SearchDomainListBean.getDefaultList())
        }
        domains.add(0, SearchDomainListBean(-1, getResString(R.string.label_all_types)))

        val margin = dpToPxInt(20)
        var row: LinearLayout? = null
        var lastIsEmpty = false

        // Labels go five per row. With 7 entries, row one holds i=0 to 4, with i=4 as the row end.
        // At i=5, 5+5 ≥ 7 marks the last row and adds a leading weighted spacer. At i=6, the last
        // entry, a trailing spacer is added, which centres the short row. A full last row also
        // gets both spacers.
        domains.forEachIndexed { i, domain ->
            if (i % 5 == 0) {
                val layout = LinearLayout(context).apply { gravity = Gravity.CENTER_HORIZONTAL }
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Rows after the first get a 12dp gap above them.
                if (i >= 5) params.topMargin = dpToPxInt(12)
                binding.llChildSearchInlet.addView(layout, params)
                if (i + 5 >= domains.size) {
                    val emptyView = View(context).apply { setVisibleOrInvisible(false) }
                    val emptyParams = LinearLayout.LayoutParams(0, 1).apply { weight = 1f }
                    layout.addView(emptyView, emptyParams)
                    lastIsEmpty = true
                } else {
                    lastIsEmpty = false
                }
                row = layout
            }
            val rem = i % 5
            val isRowEnd = (rem == 4 || i == domains.size - 1)

            row?.let {
                val tv = TextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    setTextColor(getColor(R.color.color_b1b9c0))
                    var name = domain.name
                    // The first label of every row after the first is padded with two blank5dp
                    // strings on each side.
                    if (rem == 0 && i > 0) {
                        val space = getResString(R.string.blank5dp)
                        name = space + space + name + space + space
                    }
                    text = name
                    setPadding(dpToPxInt(8), 0, dpToPxInt(8), 0)
                    setOnClickListener {
                        // Index 0 is the prepended "all types" entry, which opens the AI home
                        // instead of a domain search.
                        if (i == 0) {
                            DeepLinkHelper.openAiHome(this.context, 1810410)
                        } else {
                            openSearch(domain.index)
                        }
                    }
                }
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // 20dp gap after each label except the last in its row.
                    marginEnd = if (isRowEnd) 0 else margin
                }
                it.addView(tv, params)
            }

            if (isRowEnd && lastIsEmpty) {
                row?.let { r ->
                    val fill = View(context).apply { setVisibleOrInvisible(false) }
                    val fillParams = LinearLayout.LayoutParams(0, 1).apply { weight = 1f }
                    r.addView(fill, fillParams)
                }
            }
        }
    }

    fun openSearch(type: Int) {
        // Passes the host's search extras, or null when no host is attached.
        GlobalSearchActivityNew.start(
            activity,
            SearchParams(type, 3),
            callback?.getSearchExtras()
        )
    }

    // ---- Fragment lifecycle ----

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a context that implements SearchHost becomes the host. Otherwise callback stays as
        // it was.
        if (context is SearchHost) callback = context
    }

    override fun onDetach() {
        // The host is dropped before super so no later event reaches a detached activity.
        callback = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize sync controllers
        // Each manager wires its own clear-all and delete clicks.
        syncScan = SearchHistoryManager(searchType, binding.rvHistory)
        syncSearch = SyncSearchHistory(searchType, binding.searchHistory)

        // Domain rows are appended to llChildSearchInlet each time a view is created.
        setupDomains()
        fetchHotData()
        // Registration follows construction of both controllers. onDestroyView undoes it in the
        // same order.
        syncScan.register()
        syncSearch.register()

        binding.nsv.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                callback?.onScrolled()
            }
        )
    }

    override fun onDestroyView() {
        // The controllers are unregistered and the pager callback removed while binding is still
        // valid, before super tears down the view.
        syncScan.unregister()
        syncSearch.unregister()
        pageChangeCallback?.let {
            binding.vpHot.unregisterOnPageChangeCallback(it)
        }
        super.onDestroyView()
    }

    // ---- Hot Word Grid Adapter ----

    /**
     * 热门搜索网格 — 前两名高亮色粗体，其余默认样式。
     */
    private class HotWordAdapter(
        private val list: List<SearchHotContentItem>,
        private val fragment: SearchHistoryAllFragment,
        callback: (Int) -> Unit
    ) : BaseListAdapter<SearchHotContentItem>(list, R.layout.item_hot_word_cell, callback) {

        /**
         * Binds one cell. The rank is shown 1-based, and positions 0 and 1 get the dark colour, a
         * bold typeface and fake bold. All other positions get the lighter colour and normal
         * weight, so recycled cells are reset on each bind.
         */
        override fun convert(
            holder: BaseListAdapter<SearchHotContentItem>.BaseViewHolder,
            viewType: Int,
            position: Int
        ) {
            val content = list[position]

            val tvIndex = holder.getView(R.id.et_name) as TextView
            val tvContent = holder.getView(R.id.tv_content_name) as TextView

            tvIndex.text = (position + 1).toString()

            // The rank colour is set only while the fragment has a context.
            val ctx = fragment.context
            if (ctx != null) {
                tvIndex.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        ctx,
                        if (position < 2) R.color.color_1e2933 else R.color.color_c3cad3
                    )
                )
            }
            tvIndex.typeface = android.graphics.Typeface.defaultFromStyle(
                if (position < 2) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL
            )
            tvIndex.paint.isFakeBoldText = position < 2

            tvContent.text = content.name

            // Items with status 1 have their name rendered again through AppTextUtils.setHotText.
            // Others keep the plain name set above.
            if (content.status == 1) {
                AppTextUtils.setHotText(tvContent, content.name)
            }
        }
    }
}
