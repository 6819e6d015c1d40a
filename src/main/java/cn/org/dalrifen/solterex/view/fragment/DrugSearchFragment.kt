/*
 * Shows search results for a keyword in two sections, drugs and instructions, and pages each
 * section on demand. The host supplies the keyword. isValid starts loadSearch, which sends two
 * five-item queries and zips the responses into PositionHolder pairs. appendSection then flattens
 * each section into items as a title, its rows, and a trailing row: a no-result marker, an end
 * marker, or a load-more row whose position is kept as that section's cursor. Tapping a load-more
 * row runs loadMore, which inserts the next page before that row. loadCounter discards responses
 * that have gone stale, and refreshState makes sure each finished load or return from a result
 * sends one page view.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import ext.dpToPxInt
import app.color.getColor
import app.color.setGone
import app.color.setVisibleOrGone
import cn.org.dalrifen.solterex.analytics.sensor.MainSearchAnalytics
import app.content.SearchResults
import app.course.CourseLockChecker
import app.database2.DatabaseHelper
import app.databinding.FragmentSearchBinding
import app.databinding.RefreshListBinding4
import app.decoration2.LinearDividerDecoration
import app.device.ApiResponse2
import api.ApiClient
import app.network.body.DrugQuery
import app.network.body.DrugTypeBody
import app.presenter.ApiCallback
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.search.adapter.SearchCallback
import app.search.adapter.SearchHistory
import app.search.adapter.SearchHost
import app.search.adapter.SearchResultBinder
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.drug.DrugDetailParams
import cn.org.dalrifen.solterex.search.bean.CompanySearchItem
import com.j256.ormlite.dao.Dao
import cn.org.dalrifen.solterex.search.bean.ScanHistoryBean
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.WebNavigator
import cn.org.dalrifen.solterex.view.activity.DrugInstructionActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**文件描述：药品搜索
 */
class DrugSearchFragment : LazyLoadFragment(), SearchCallback, ActionCallback {

    /**
     * Set in onAttach when the context is a SearchHost, or through setCallback, and cleared in
     * onDetach; each analytics method returns early while it is null.
     */
    @JvmField
    protected var callback: SearchHost? = null
    /**
     * Generation counter that each full search and each load-more increments; a load-more response
     * is applied only if no other request started after it.
     */
    private var loadCounter = 0
    /**
     * 0 means no page view is pending, 1 is set when a search ends (success or failure), and 2 is
     * set after a result is opened, so the next onVisible reports with open type 8.
     */
    private var refreshState: Int = 0
    private lateinit var binding: FragmentSearchBinding
    /**
     * Last word searched; isValid compares against it so that searching the same word again does
     * nothing.
     */
    private var keyword: String = ""
    override fun getSourceType(): Int {
        return 3
    }

    /**
     * Prefers the host's associated word and falls back to the current keyword, which isValid then
     * rejects as unchanged.
     */
    override fun onConfirm() {
        isValid(callback?.getAssociateWord() ?: keyword)
    }

    override fun loadData() {
        super.loadData()
        onVisible()
    }

    private fun updateFooter() {
        // The tip shows only when neither section still has a load-more row, that is, when both
        // cursors are -1.
        binding.fewResultTip.setVisibleOrGone(drugCursor == -1 && instructionCursor == -1)
    }

    /**
     * Defaults to isEnd = true with no list, so a failed or empty response counts as a finished
     * section and appendSection adds the no-result marker; index carries the server total, not a
     * list position.
     */
    private fun toPageResult(result: ApiResponse2<SearchResults>, showType: String): PositionHolder {
        val holder = PositionHolder()
        holder.isEnd = true
        if (result.isSuccess) {
            val list = result.body!!.loadDomainPage(showType)
            if (list.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                holder.list = list as List<CompanySearchItem>
                holder.index = result.body!!.total
                holder.isEnd = result.body!!.isEnd
                return holder
            }
        }
        return holder
    }

    /**
     * Constant passed to the detail screen and to the H5 link handler.
     */
    private fun pageCode() = 1810120

    fun getCallbackHost(): SearchHost? {
        return this.callback
    }

    override fun updateSearchWord(word: String): Boolean = isValid(word)

    /**
     * Returns false if the view has not been created yet or the word is unchanged; otherwise it
     * hides the tip, shows loading and starts a search, so true means a request went out.
     */
    override fun isValid(searchWord: String): Boolean {
        return if (!this::binding.isInitialized || searchWord == this.keyword) {
            false
        } else {
            keyword = searchWord
            binding.fewResultTip.visibility = View.GONE
            showLoadingView()
            loadSearch(keyword)
            true
        }
    }

    /**
     * If the host's word differs, a new search starts and its completion sends the page view;
     * otherwise the view is reported here, with open type 8 when coming back from an opened
     * result.
     */
    override fun onVisible() {
        val callback = callback ?: return
        if (isValid(callback.getAssociateWord())) return
        sendPageView(if (refreshState == 2) 8 else null)
    }

    /**
     * index is the adapter position of the tapped load-more row; if it equals drugCursor the drug
     * query is paged, otherwise the instruction query is.
     */
    private fun loadMore(index: Int) {
        // Post-increment, so loadCounter equals counter + 1 at response time only if no other
        // search or load-more started in between.
        val counter = loadCounter++
        val isDrugType = index == drugCursor
        val query = if (isDrugType) drugPager else instructionPager
        bindLifecycle(ApiClient.getInstance().getContentService().mainSearch(query))
            .subscribe(
                object : ApiCallback<ApiResponse2<SearchResults>>(9, this@DrugSearchFragment) {
                    override fun onSuccess(result: ApiResponse2<SearchResults>) {
                        if (loadCounter != counter + 1) {
                            LogUtils.log("加载更多计数不一致，丢弃数据")
                        } else {
                            val list = result.body!!.loadDomainPage(query.getDomain())
                            // On the last page, the load-more row is replaced in place by the end
                            // marker and the section's cursor becomes -1, so no further paging is
                            // offered for that section.
                            when (result.body!!.isEnd) {
                                true -> {
                                    items[index] = SharedInstanceB.INSTANCE
                                    srlBinding.recyclerView.adapter?.notifyItemChanged(index)
                                    if (isDrugType) {
                                        drugCursor = -1
                                    } else {
                                        instructionCursor = -1
                                    }
                                }
                                false -> {
                                    // New rows go in before the load-more row, so the row moves
                                    // down by their count; for example, at position 6 with 5 new
                                    // rows it moves to 11.
                                    val step = list.size
                                    if (isDrugType) {
                                        drugCursor += step
                                    }
                                    // The instruction section follows the drug section, so rows
                                    // inserted in either section push the instruction load-more
                                    // row down.
                                    instructionCursor += step
                                    // Advanced only when more pages remain; loadSearch resets it
                                    // to 1 for a new keyword.
                                    query.pageNum++
                                }
                            }
                            // Inserting at index places the page above the row that was tapped,
                            // which is now the load-more row or the end marker.
                            if (list.isNotEmpty()) {
                                items.addAll(index, list)
                                srlBinding.recyclerView.adapter?.notifyItemRangeInserted(index, list.size)
                            }
                        }
                    }
                }
            )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SearchHost) {
            this.callback = context
        }
    }

    /**
     * srlBinding wraps the included content layout and must exist before onViewCreated configures
     * the list.
     */
    override fun onCreateView(inflater: LayoutInflater, them: ViewGroup?, instance: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, them, false)
        srlBinding = RefreshListBinding4.bind(binding.contentLayout)
        return binding.root
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    /**
     * Builds the list and its decorations, then calls onVisible so the host's current word is
     * searched as soon as the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPlaceholderView(binding.contentLayout)
        binding.searchMore.setOnClickListener(::openSearchDetail)
        // Pull-to-refresh is off; paging happens only through load-more rows.
        srlBinding.refreshLayout.isEnabled = false
        srlBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter works on the fragment's items list itself, so every change to items
            // below is followed by a notify call.
            adapter = object : BaseListAdapter<Any>(items, 0) {
                // One builder and one span are reused across binds; the builder is cleared before
                // each use.
                private val spannableBuilder = SpannableStringBuilder()
                private val colorSpan = ForegroundColorSpan(R.color.colorPrimary.getColor())
                // The color span starts at character 2 of the formatted count text and covers the
                // digits of the total; for example, a total of 123 colors characters 2 to 5.
                private val spanStart = 2

                init {
                    setItemClickListener(ResultItemClickListener(this@DrugSearchFragment, srlBinding.recyclerView))
                    // Each view type registered here must match what ResultItemTypeResolver
                    // returns: two fixed constants for company items by lock state, and the class
                    // hash code for the other row kinds.
                    setMultiTypeDelegate(ResultItemTypeResolver().apply {
                        registerSingle(-994564070, R.layout.item_shared_locked)
                        registerSingle(1194167946, R.layout.item_shared_unlock)
                        registerSingle(SearchResultDrugAllItemTitle::class.java.hashCode(), R.layout.item_shared_title)
                        registerSingle(SearchType::class.java.hashCode(), R.layout.item_shared_more)
                        registerSingle(SharedInstanceA::class.java.hashCode(), R.layout.item_shared_data)
                        registerSingle(SharedInstanceB::class.java.hashCode(), R.layout.item_shared_end)
                    })
                }

                override fun convert(holder: BaseViewHolder, position: Int, payload: Int) {
                    val item = items[position]
                    val itemType = holder.getItemViewType()
                    when (itemType) {
                        -994564070 -> {
                            val companyItem = item as CompanySearchItem
                            SearchResultBinder.bindDrugItem(companyItem, holder)
                            // Every bind of a result row reports an exposure through
                            // loadMoreCallback, which forwards to logDetailOpen.
                            companyItem.reportExposure(loadMoreCallback)
                        }
                        1194167946 -> {
                            val companyItem = item as CompanySearchItem
                            SearchResultBinder.bindDrugItem(companyItem, holder)
                            companyItem.reportExposure(loadMoreCallback)
                        }
                        SearchResultDrugAllItemTitle::class.java.hashCode() -> {
                            item as SearchResultDrugAllItemTitle
                            holder.setText(R.id.view_title, getString(item.title))
                            val findViewById = holder.getView<View>(R.id.view_data_num) as TextView
                            val index = item.total
                            val text = getString(R.string.format_search_result_num, index)
                            spannableBuilder.clear()
                            spannableBuilder.append(text)
                            spannableBuilder.setSpan(colorSpan, spanStart, spanStart + index.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            findViewById.text = spannableBuilder
                        }
                        SharedInstanceA::class.java.hashCode() -> {
                            // The no-result row wraps its content and shows the no-result hint
                            // text.
                            holder.itemView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            holder.setTextRes(R.id.drug_detail_price, R.string.search_no_result_hint)
                        }
                    }
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    val onCreateViewHolder = super.onCreateViewHolder(parent, viewType)
                    // The end-marker layout is reused with its no-data text hidden, leaving only
                    // the end row.
                    if (viewType == SharedInstanceB::class.java.hashCode()) {
                        onCreateViewHolder.itemView.findViewById<View>(R.id.tv_no_data).setGone()
                    }
                    return onCreateViewHolder
                }
            }
            // Draws a 16dp background-colored gap, limited by isFirstItem to position 0.
            addItemDecoration(
                LinearDividerDecoration.Builder(context).setColorRes(R.color.mainBg).setDividerSize(dpToPxInt(16)).setFilter(::isFirstItem).build()
            )
            // Unlocked drug cards get 16dp side margins and a 12dp top gap, except at positions 0
            // and 1, the title and the first card.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    if (position in items.indices) {
                        val item = items[position]
                        if (item is CompanySearchItem && !CourseLockChecker.isLocked(item.drugType)) {
                            outRect.set(dpToPxInt(16), if (position > 1) dpToPxInt(12) else 0, dpToPxInt(16), 0)
                        }
                    }
                }
            })
            // Draws 1px lines with 16 padding around every section title except the one at
            // position 0.
            addItemDecoration(
                LinearDividerDecoration.Builder(context).setColorRes(R.color.divider).setDividerSize(1).setPaddingStart(16).setPaddingEnd(16).setIncludeEdges(true).setFilter(::isTitleDecorated).build()
            )
            // Draws dividers only between locked company rows, which have no card margins.
            addItemDecoration(
                LinearDividerDecoration.Builder(context).setColorRes(R.color.divider).setDividerSize(dpToPxInt(1)).setPaddingStart(16).setPaddingEnd(16).setFilter(::isDrugItem).build()
            )
        }
        onVisible()
    }

    private fun isFirstItem(parent: RecyclerView, view: View): Boolean = parent.getChildAdapterPosition(view) == 0

    private fun isTitleDecorated(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position in items.indices && items[position] is SearchResultDrugAllItemTitle && position > 0
    }

    private fun isDrugItem(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position !in items.indices) return false
        val item = items[position]
        return item is CompanySearchItem && CourseLockChecker.isLocked(item.drugType)
    }

    @SensorsDataInstrumented
    private fun openSearchDetail(view: View) {
        // Opens the web search page with the current keyword and this fragment's source type 3.
        WebNavigator.openSearch(context, keyword, getSourceType())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Exposure report built from the host's search context, the keyword and totalCount.
     */
    private fun logDetailOpen(id: Long, name: String?, position: Int) {
        val callback = this.callback ?: return
        MainSearchAnalytics.exposureSearchResult(
            context, callback.getInputKeyword(), callback.getSearchType(), callback.getSearchSource(), callback.getMode(), keyword, callback.getPageSize(),
            0, 0, 0, totalCount, id, name, position
        )
    }

    private fun setRefreshState(state: Int) {
        refreshState = state
    }

    fun setCallback(callback: SearchHost?) {
        this.callback = callback
    }

    /**
     * Reports only when the fragment is visible to the user, the host's current tab is this source
     * type, and a report is pending; it then clears refreshState so each load or return reports
     * once. openType overrides the host's search source.
     */
    fun sendPageView(openType: Int? = null) {
        val callback = this.callback ?: return
        if (!this.userVisibleHint || callback.getCurrentSearchType() != getSourceType() || refreshState == 0) {
            return
        }
        setRefreshState(0)
        MainSearchAnalytics.trackSearch(
            context, callback.getInputKeyword(), callback.getSearchType(), openType ?: callback.getSearchSource(),
            callback.getMode(), keyword, callback.getPageSize(), 0, 0, 0, totalCount
        )
    }

    private fun reportSearchClick(position: Int, id: Long, name: String?, extra: Int) {
        val callback = this.callback ?: return
        // For extra == 3 the adapter position is reduced by the title rows and by the drug
        // section's trailing row. For example, with the drug title at 0, five rows, load-more at 6
        // and the instruction title at 7, a row at 8 reports 6.
        val clickPosition = if (extra == 3) {
            var index = position
            // A load-more row in the drug section, or the no-result marker at position 1, means
            // the drug section has exactly one non-result row after its entries.
            if (drugCursor != -1 || items[1] == SharedInstanceA.INSTANCE) {
                index--
            } else {
                runCatching {
                    // Otherwise it scans the drug section from position 2 for an end marker and
                    // stops at the next section title.
                    for (i in 2 until items.size) {
                        val item = items[i]
                        if (item is SharedInstanceB) {
                            index--
                            break
                        }
                        if (item is SearchResultDrugAllItemTitle) {
                            break
                        }
                    }
                }
            }
            index - 1
        } else {
            position
        }
        MainSearchAnalytics.trackClickSearchResult(
            context, callback.getInputKeyword(), callback.getSearchType(), callback.getSearchSource(), callback.getMode(), keyword, callback.getPageSize(),
            0, 0, 0, totalCount, clickPosition, id, name, extra
        )
    }

    /**
     * Extension form lets the click listener call it inside with(fragment) using the list's
     * context.
     */
    private fun RecyclerView.openDrugDetailOf(drugId: Long) {
        DrugInstructionActivity.start(context, DrugDetailParams(drugId, pageCode()))
    }

    /**
     * Must stay consistent with the view types registered in the adapter's init.
     */
    private class ResultItemTypeResolver : MultiTypeDelegate<Any>() {
        override fun getItemType(item: Any, position: Int): Int {
            return if (item is CompanySearchItem) {
                if (CourseLockChecker.isLocked(item.drugType)) 1194167946 else -994564070
            } else {
                item.javaClass.hashCode()
            }
        }
    }

    private class ResultItemClickListener(
        private val fragment: DrugSearchFragment,
        private val recyclerView: RecyclerView
    ) : BaseListAdapter.OnItemClickListener {
        /**
         * items is read through the fragment, so position is the adapter position of the tapped
         * row.
         */
        override fun onItemClick(position: Int) {
            val item: Any = fragment.items[position]
            when (item) {
                is CompanySearchItem -> {
                    // When handleH5Link returns true, nothing else happens for this click.
                    val isLocked = SearchResultBinder.handleH5Link(recyclerView.context, item, fragment.pageCode())
                    if (!isLocked) {
                        val drugId = item.drugId
                        // Passes the router URL and a block that opens the drug detail screen with
                        // this fragment's page code.
                        SearchResultBinder.runDefaultJump(item.routerUrl) {
                            with(fragment) { recyclerView.openDrugDetailOf(drugId) }
                        }
                        fragment.reportSearchClick(
                            position,
                            drugId,
                            item.showName,
                            item.displayType
                        )
                        // Marks a result as opened, so returning to this fragment sends a page
                        // view with open type 8.
                        fragment.setRefreshState(2)
                        // Saves the tapped name to search history with type 5 for locked and 10
                        // for unlocked items; the router URL is saved with one page code replaced
                        // by another.
                        SearchHistory.saveAndNotify(fragment.scanDao, item.showName, if (CourseLockChecker.isLocked(item.drugType)) 5 else 10, drugId, 3, item.routerUrl?.replace("1810113", "1810010"))
                    }
                }
                is SearchType -> {
                    fragment.loadMore(position)
                }
            }
        }
    }

    private val scanDao: Dao<ScanHistoryBean, Long> = DatabaseHelper.getInstance().getCachedDao(ScanHistoryBean::class.java)

    @JvmField
    protected var totalCount: Int = 0

    /**
     * The keyword captured here is replaced on every loadSearch, along with pageNum; each page
     * asks for 5 items.
     */
    private val drugPager: DrugQuery = DrugQuery(keyword, 1, DrugTypeBody("type_prefecture")).apply {
        pageSize = 5
    }

    private val instructionPager: DrugQuery = DrugQuery(keyword, 1, DrugTypeBody("type_instructions")).apply {
        pageSize = 5
    }

    private lateinit var srlBinding: RefreshListBinding4

    /**
     * Adapter position of the drug section's load-more row, or -1 when that section is empty or
     * complete.
     */
    private var drugCursor: Int = -1

    /**
     * Adapter position of the instruction section's load-more row, or -1 when none is shown.
     */
    private var instructionCursor: Int = -1

    /**
     * Flat row list shared with the adapter: titles, company items and marker rows.
     */
    private val items = mutableListOf<Any>()

    /**
     * Passed to every bound result row and used for exposure reporting, not for paging.
     */
    val loadMoreCallback: (Long, String?, Int) -> Unit = { id, name, position ->
        logDetailOpen(id, name, position)
    }

    /**
     * Always reports code 200, so the zipped call succeeds even when one section's response
     * failed; that section then shows the no-result marker.
     */
    private fun zipResults(drugResult: ApiResponse2<SearchResults>, instructionResult: ApiResponse2<SearchResults>): ApiResponse2<Pair<PositionHolder, PositionHolder>> {
        val apiResp = ApiResponse2<Pair<PositionHolder, PositionHolder>>()
        apiResp.code = 200
        val pairs = Pair<PositionHolder, PositionHolder>(
            toPageResult(drugResult, drugPager.getDomain()),
            toPageResult(instructionResult, instructionPager.getDomain())
        )
        apiResp.body = pairs
        return apiResp
    }

    private fun loadSearch(searchWord: String) {
        // Bumping the counter makes any pending load-more for the previous keyword stale.
        loadCounter++
        drugPager.apply {
            // Both queries restart at page 1 with the new word.
            keyword = searchWord
            pageNum = 1
        }
        instructionPager.apply {
            keyword = searchWord
            pageNum = 1
        }

        val drugCall = ApiClient.getInstance().getContentService().mainSearch(drugPager).subscribeOn(Schedulers.io())
        val instructionCall = ApiClient.getInstance().getContentService().mainSearch(instructionPager).subscribeOn(Schedulers.io())
        // Both requests run on the IO scheduler, and zip emits once, after both have answered; an
        // error in either stream goes to onFailure.
        bindLifecycle(Observable.zip(drugCall, instructionCall) { drugResponse, instructionResponse -> zipResults(drugResponse, instructionResponse) }).subscribe(object : ApiCallback<ApiResponse2<Pair<PositionHolder, PositionHolder>>>(14, this@DrugSearchFragment) {
                override fun onFailure(errorMsg: String, errorCode: Int) {
                    super.onFailure(errorMsg, errorCode)
                    setRefreshState(1)
                    // totalCount -1 marks a failed search in the page view report.
                    totalCount = -1
                    sendPageView()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(result: ApiResponse2<Pair<PositionHolder, PositionHolder>>) {
                    showPlaceholderView()
                    // Without a body, the list keeps its old rows and no page view is sent.
                    val body = result.body ?: return
                    val newItems = mutableListOf<Any>()
                    val drugPositionHolder = body.first
                    drugCursor = appendSection(newItems, drugPositionHolder, R.string.search_type_drug)
                    val pInstruction = body.second
                    instructionCursor = appendSection(newItems, pInstruction, R.string.search_type_instruction)
                    // Sum of the server totals for both sections, not the number of rows shown.
                    totalCount = drugPositionHolder.index + pInstruction.index
                    // The list is replaced in one step, so cursors computed on newItems match
                    // adapter positions.
                    items.clear()
                    items.addAll(newItems)
                    srlBinding.recyclerView.adapter?.notifyDataSetChanged()
                    updateFooter()
                    setRefreshState(1)
                    sendPageView()
                }
            })
    }

    /**
     * Returns the position of the section's load-more row, or -1 if none is added. For example, on
     * an empty group with 5 rows and more pages remaining, the title goes at 0, rows at 1 to 5,
     * load-more at 6, and 6 is returned.
     */
    private fun appendSection(group: MutableList<Any>, position: PositionHolder, @StringRes titleRes: Int): Int {
        group.add(SearchResultDrugAllItemTitle(titleRes, position.index))
        val listData = position.listData
        if (listData.isNullOrEmpty()) {
            // No rows adds the no-result marker after the title, so drug and instruction positions
            // stay predictable for reportSearchClick.
            group.add(SharedInstanceA.INSTANCE)
            return -1
        } else {
            group.addAll(listData)
            if (position.isEnd) {
                group.add(SharedInstanceB.INSTANCE)
                return -1
            } else {
                group.add(SearchType())
                return group.lastIndex
            }
        }
    }
}
