/*
 * Shows the combined drug search result tab as two sections: zone drugs first, then instruction
 * drugs, each with a title row, up to five drugs, and then a no-data, no-more or "more" row. When
 * the keyword changes, checkWord starts loadSearchResults, which sends both section requests at
 * once and rebuilds listItems through addSection. The adapter, the item decorations and the click
 * handlers all read that one listItems list. A "more" row calls loadMore, which inserts the next
 * page above it and moves the stored more-row indices. clickState and totalCount carry state from
 * loads and clicks into the analytics calls in track, reportClick and exposureCallback.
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

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.MainSearchAnalytics
import cn.org.dalrifen.solterex.databinding.CommonLayoutListBinding
import cn.org.dalrifen.solterex.databinding.FragSearchBaseListBinding
import cn.org.dalrifen.solterex.drug.DrugConstant
import cn.org.dalrifen.solterex.drug.DrugDetailParams
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.expansion.getResColor
import cn.org.dalrifen.solterex.expansion.setGone
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.DrugFilterBody
import cn.org.dalrifen.solterex.network.body.MainSearchDrugBody
import cn.org.dalrifen.solterex.network.response.SearchResultData
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.search.ISearchActivity
import cn.org.dalrifen.solterex.search.ISearchResultTabFragment
import cn.org.dalrifen.solterex.search.MainSearchHelper
import cn.org.dalrifen.solterex.search.ScanHistoryHelper
import cn.org.dalrifen.solterex.search.bean.AllResultDrug
import cn.org.dalrifen.solterex.search.bean.ScanHistory
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.TempJumpH5Util
import cn.org.dalrifen.solterex.view.activity.DrugInstructionActivity
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SearchResultDrugAllListFragment : FragForPager(),
    ISearchResultTabFragment,
    ISearchResultDrugListFragment {

    /**
     * Holds the sum of both sections' totals after a successful load, or -1 after a failed one,
     * and is sent with every analytics event.
     */
    private var totalCount = 0

    /**
     * Set in onAttach only when the host implements ISearchActivity and cleared in onDetach; while
     * it is null, word lookups and all analytics are skipped.
     */
    protected var searchActivity: ISearchActivity? = null

    private lateinit var binding: FragSearchBaseListBinding
    private lateinit var srlBinding: CommonLayoutListBinding

    /**
     * This is the list the adapter is built on, so every change to it must be followed by the
     * matching notify call. It mixes AllResultDrug rows with the title, more, no-data and no-more
     * marker rows.
     */
    private val listItems = arrayListOf<Any>()

    /**
     * Keyword of the last started load; checkWord reloads only when the incoming word differs from
     * it.
     */
    private var searchWord = ""

    /**
     * Adapter positions of each section's "more" row, or -1 when that section has no such row;
     * when both are -1 the fragment footer is shown.
     */
    private var zoneMoreIndex = -1
    private var instructionMoreIndex = -1

    /**
     * Reused for every load of the zone section: the keyword and pageNum are overwritten by
     * loadSearchResults, and loadMore then advances pageNum; pageSize 5 limits each page to five
     * drugs.
     */
    private val zoneBody = MainSearchDrugBody(searchWord, 1, DrugFilterBody("type_prefecture")).apply {
        pageSize = 5
    }

    private val instructionBody = MainSearchDrugBody(searchWord, 1, DrugFilterBody("type_instructions")).apply {
        pageSize = 5
    }

    /**
     * DAO passed to ScanHistoryHelper each time a drug row is clicked.
     */
    private val scanDao = DBhelper.getHelper().get<ScanHistory, Long>(ScanHistory::class.java)

    /**
     * Returns true only when a new load was started. Before onCreateView has run it does nothing
     * and returns false, so the earlier calls from onUserVisible are harmless. Callers use true to
     * skip tracking, because the load callback tracks on its own.
     */
    override fun checkWord(searchWord: String): Boolean {
        if (!this::binding.isInitialized) {
            return false
        }

        // A repeated word, for example on coming back to this tab with the same query, keeps the
        // current list.
        if (searchWord != this.searchWord) {
            this.searchWord = searchWord
            binding.gpFooter.visibility = View.GONE
            showLoadingView()
            loadSearchResults(this.searchWord)
            return true
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ISearchActivity) {
            searchActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragSearchBaseListBinding.inflate(inflater)
        srlBinding = CommonLayoutListBinding.bind(binding.clContent)
        return binding.root
    }

    override fun onDetach() {
        searchActivity = null
        super.onDetach()
    }

    /**
     * The first time the tab becomes visible it takes the same path as later visits.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        onUserVisible()
    }

    /**
     * If a reload started, tracking waits for the load result. Otherwise, after a drug click
     * (clickState 2) it tracks with source 8; in other cases it tracks with the activity's source,
     * and track ignores the call if clickState is 0.
     */
    override fun onUserVisible() {
        searchActivity?.let {
            if (checkWord(it.getSearchWord())) {
                return
            }
            track(if (clickState == 2) 8 else null)
        }
    }

    /**
     * Wires the list, its adapter and four decorations, then calls onUserVisible so the first load
     * starts as soon as the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setContentView(binding.clContent)

        // The background opens search feedback with the current keyword and this tab's search
        // type.
        binding.bg.setOnClickListener {
            TempJumpH5Util.toSearchFeedbackActivity(context, searchWord, getSearchType())
        }

        // Pull-to-refresh is turned off; reloads happen only through checkWord.
        srlBinding.srlRefresh.isEnabled = false
        val rvList = srlBinding.rvList
        srlBinding.rvList.layoutManager = LinearLayoutManager(rvList.context)

        srlBinding.rvList.adapter = object : BaseListAdapterKT<Any>(listItems) {
            init {
                setListener(object : BaseListAdapterKT.BaseListItemClickListener {
                    override fun onItemClickListener(position: Int) {
                        val item = listItems[position]
                        if (item is AllResultDrug) {
                            // When first2H5 returns true, the click is fully handled and no click
                            // report or scan history is recorded.
                            if (MainSearchHelper.first2H5(rvList.context, item, from4)) {
                                return
                            }
                            val drugId = item.drugId
                            val showName = item.showName
                            val contentType = item.getContentType()
                            // firstRouter receives the item's router URL together with a fallback
                            // that opens the instruction screen with from4 as the source.
                            MainSearchHelper.firstRouter(item.routerUrl) {
                                DrugInstructionActivity.start(rvList.context, DrugDetailParams(drugId, from4))
                            }

                            // The item's content type is passed as tabPosition; reportClick shifts
                            // positions only for type 3.
                            reportClick(position, drugId, showName, contentType)

                            // Marks a drug click so that the next onUserVisible tracks with source
                            // 8.
                            clickState = 2
                            // Records scan history with type 5 for instruction drugs and 10
                            // otherwise; the router URL has one numeric code swapped for another
                            // before it is stored.
                            ScanHistoryHelper.sendScanHistoryEvent(
                                scanDao,
                                showName,
                                if (DrugConstant.INSTANCE.isInstruction(item.drugType)) 5 else 10,
                                drugId,
                                3,
                                item.routerUrl?.replace("1810113", "1810010")
                            )
                        } else if (item is SearchResultDrugAllItemMore) {
                            // position is the more row's index, which loadMore compares with
                            // zoneMoreIndex to choose the section.
                            loadMore(position)
                        }
                    }
                })

                // Drug items use fixed view types; every other item type is keyed by its class hash
                val delegate = object : MultiTypeDelegate<Any>() {
                    // Drug rows get one of two fixed view types, chosen by isInstruction; marker
                    // rows use their class hash. Each value must match a registerItemType call and
                    // a branch in bindData. For example, an instruction drug gets 1194167946 and
                    // the instruction layout.
                    override fun getItemType(t: Any, itemPosition: Int): Int {
                        return if (t is AllResultDrug) {
                            if (DrugConstant.INSTANCE.isInstruction(t.drugType)) {
                                1194167946
                            } else {
                                -994564070
                            }
                        } else {
                            t.javaClass.hashCode()
                        }
                    }
                }

                delegate.registerItemType(-994564070, R.layout.item_search_result_drug_zone)
                delegate.registerItemType(1194167946, R.layout.item_search_result_drug_instruction)
                delegate.registerItemType(SearchResultDrugAllItemTitle::class.java.hashCode(), R.layout.search_item_drug_all_title)
                delegate.registerItemType(SearchResultDrugAllItemMore::class.java.hashCode(), R.layout.search_item_drug_all_more)
                delegate.registerItemType(SearchResultDrugAllItemNoData::class.java.hashCode(), R.layout.layout_no_message)
                delegate.registerItemType(SearchResultDrugAllItemNoMore::class.java.hashCode(), R.layout.layout_search_no_data_footer)
                setMultiTypeDelegate(delegate)
            }

            // Inside each inflated no-more row, the view with id gpFooter is hidden once at
            // creation; recycled holders keep their view type, so this does not need repeating on
            // bind.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListAdapterKT<Any>.BaseListVH {
                val holder = super.onCreateViewHolder(parent, viewType)
                if (viewType == SearchResultDrugAllItemNoMore::class.java.hashCode()) {
                    holder.itemView.findViewById<View>(R.id.gpFooter).setGone()
                }
                return holder
            }

            // Dispatches on the holder's view type. Drug rows are bound through MainSearchHelper
            // and call item.show with exposureCallback for exposure analytics. More and no-more
            // rows need no binding.
            override fun bindData(holder: BaseListAdapterKT<Any>.BaseListVH, position: Int, viewType: Int) {
                val item = listItems[position]

                when (holder.itemViewType) {
                    -994564070 -> {
                        item as AllResultDrug
                        MainSearchHelper.bindDrugZoneData(item, holder)
                        item.show(exposureCallback)
                    }
                    1194167946 -> {
                        item as AllResultDrug
                        MainSearchHelper.bindDrugInstructionData(item, holder)
                        item.show(exposureCallback)
                    }
                    SearchResultDrugAllItemTitle::class.java.hashCode() -> {
                        item as SearchResultDrugAllItemTitle
                        holder.setText(R.id.tvTitle, getString(item.title))

                        val tvNum = holder.retrieveView<TextView>(R.id.tvNum)
                        val total = item.total
                        val totalString = getString(R.string.search_result_format_drug_all_item_title_total, total)

                        // The builder is shared by all title rows, so it is cleared before each
                        // bind. The colour span covers the digits of total, starting at offset
                        // SEARCH_NUM_START, which assumes the formatted text puts the number at
                        // index 2. For example, a total of 128 colours characters 2 to 5.
                        spannableBuilder.clear()
                        spannableBuilder.append(totalString)
                        spannableBuilder.setSpan(
                            colorSpan,
                            SEARCH_NUM_START,
                            SEARCH_NUM_START + "$total".length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        tvNum.text = spannableBuilder
                    }
                    // The no-data row's height is forced to wrap_content, and it shows the hint to
                    // switch search type.
                    SearchResultDrugAllItemNoData::class.java.hashCode() -> {
                        holder.itemView.layoutParams?.let {
                            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        holder.setText(R.id.tv_content, R.string.no_data_recommend_switch_type)
                    }
                }
            }

            // Declared after the init block, but these are only read in bindData, which runs after
            // construction.
            private val spannableBuilder = SpannableStringBuilder()
            private val colorSpan = ForegroundColorSpan(getResColor(R.color.c_d93639))
            private val SEARCH_NUM_START = 2
        }

        // The listener selects only adapter position 0, which gives a transparent 16dp gap above
        // the first title.
        srlBinding.rvList.addItemDecoration(
            MyLinearDividerDecoration.Builder(rvList.context)
                .setColor(R.color.transparent)
                .setHeightOrWidth(16.getDp())
                .setListener { parent, view -> parent.getChildAdapterPosition(view) == 0 }
                .builder()
        )
        // Zone drug rows get 16dp side insets and a 12dp top gap. Positions 0 and 1 get no top
        // gap, so the first zone drug sits directly under the title. The bounds check skips
        // NO_POSITION (-1) and rows outside the list.
        srlBinding.rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                if (position >= 0 && position < listItems.size) {
                    val item = listItems[position]
                    if (item is AllResultDrug && !DrugConstant.INSTANCE.isInstruction(item.drugType)) {
                        outRect.set(
                            16.getDp(),
                            if (position > 1) 12.getDp() else 0,
                            16.getDp(),
                            0
                        )
                    }
                }
            }
        })
        // Draws a one-unit line above every title except the first, which separates the
        // instruction section from the zone section.
        srlBinding.rvList.addItemDecoration(
            MyLinearDividerDecoration.Builder(rvList.context)
                .setColor(R.color.colorf8)
                .setHeightOrWidth(1)
                .setPaddingLeftOrTop(16)
                .setPaddingRightOrBottom(16)
                .setUseDipUnit(true)
                .setListener { parent, view ->
                    val position = parent.getChildAdapterPosition(view)
                    if (position < 0 || position >= listItems.size) {
                        return@setListener false
                    }

                    return@setListener listItems[position] is SearchResultDrugAllItemTitle && position > 0
                }
                .builder()
        )
        // Draws a line for each instruction drug row, its height converted with getDp instead of
        // the dip-unit flag used above.
        srlBinding.rvList.addItemDecoration(
            MyLinearDividerDecoration.Builder(rvList.context)
                .setColor(R.color.colorf8)
                .setHeightOrWidth(1.getDp())
                .setPaddingLeftOrTop(16)
                .setPaddingRightOrBottom(16)
                .setListener { parent, view ->
                    val position = parent.getChildAdapterPosition(view)
                    if (position < 0 || position >= listItems.size) {
                        return@setListener false
                    }
                    val item = listItems[position]

                    return@setListener item is AllResultDrug && DrugConstant.INSTANCE.isInstruction(item.drugType)
                }
                .builder()
        )

        // Runs once the adapter and decorations are in place, so the first load binds into a ready
        // list.
        onUserVisible()
    }

    /**
     * Falls back to the stored word when there is no activity; with an unchanged word, nothing is
     * reloaded.
     */
    override fun refresh() {
        checkWord(searchActivity?.getSearchWord() ?: searchWord)
    }

    /**
     * The footer is shown only when neither section still has a "more" row.
     */
    private fun updateFooterVisibility() {
        binding.gpFooter.setIsShow(zoneMoreIndex == -1 && instructionMoreIndex == -1)
    }

    /**
     * A failed response or an empty list gives a DrugListData whose isEnd is true and whose list
     * is left unset. Otherwise the list is cast to AllResultDrug without a check, and total and
     * isEnd are copied from the body.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Result<SearchResultData>.toDrugListData(domain: String): DrugListData {
        val data = DrugListData()
        data.isEnd = true
        if (!isSuccess) {
            return data
        }
        val list = body.getList(domain)
        if (list.isEmpty()) {
            return data
        }
        data.list = list as List<AllResultDrug>
        data.total = body.total
        data.isEnd = body.isEnd
        return data
    }

    /**
     * Both section pages restart at 1, and the two requests run on the io scheduler and are
     * combined by zip. A section whose Result is not successful becomes an empty, ended section
     * rather than failing the whole load.
     */
    private fun loadSearchResults(word: String) {
        // Bumping the sequence makes any pending load-more for the previous keyword stale.
        loadMoreSeq++
        zoneBody.keyword = word
        zoneBody.pageNum = 1

        instructionBody.keyword = word
        instructionBody.pageNum = 1

        autoCompose(
            autoComposeZip(
                Observable.zip(
                    ApiManager.getInstance().ktServiceV2.getMainSearchResultNew(zoneBody).subscribeOn(Schedulers.io()),
                    ApiManager.getInstance().ktServiceV2.getMainSearchResultNew(instructionBody).subscribeOn(Schedulers.io())
                ) { zoneResponse, instructionResponse ->
                    val result = Result<Pair<DrugListData, DrugListData>>()
                    // The combined Result is marked with code 200 and carries the zone data first
                    // and the instruction data second.
                    result.code = 200
                    result.body = Pair(
                        zoneResponse.toDrugListData(zoneBody.domain),
                        instructionResponse.toDrugListData(instructionBody.domain)
                    )
                    result
                }
            )
        ).subscribe(object : FlagCallbackWrapper<Result<Pair<DrugListData, DrugListData>>>(14, this@SearchResultDrugAllListFragment) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(t: Result<Pair<DrugListData, DrugListData>>) {
                // The sections are built in zone-then-instruction order, so instructionMoreIndex
                // is always greater than zoneMoreIndex. Example: with five zone drugs and not at
                // the end, the title is at 0, the drugs at 1 to 5 and the more row at 6. An
                // instruction section with three ended drugs then fills 7 to 11, with its no-more
                // row at 11 and index -1.
                showSuccessView()

                val data = t.body

                val sectionData = arrayListOf<Any>()

                val zoneData = data.first
                zoneMoreIndex = addSection(sectionData, zoneData, R.string.drug_zone)

                val instructionData = data.second
                instructionMoreIndex = addSection(sectionData, instructionData, R.string.instruction)

                totalCount = zoneData.total + instructionData.total

                // The whole list is replaced, so a full data-set change is reported to the
                // adapter.
                listItems.clear()
                listItems.addAll(sectionData)
                srlBinding.rvList.adapter?.notifyDataSetChanged()

                updateFooterVisibility()

                // clickState 1 allows the following track call to report this search once.
                clickState = 1
                track()
            }

            override fun onError(msg: String, sysErrorCode: Int) {
                super.onError(msg, sysErrorCode)

                clickState = 1
                // -1 marks the failed load in the tracked total.
                totalCount = -1
                track()
            }
        })
    }

    /**
     * Incremented by every full load and every load-more, so only the most recent request's
     * response passes the check in onSuccess.
     */
    private var loadMoreSeq = 0
    /**
     * After this increment, loadMoreSeq equals seq + 1 until another load starts. Any index other
     * than zoneMoreIndex is treated as the instruction section.
     */
    private fun loadMore(index: Int) {
        val seq = loadMoreSeq ++
        val isZone = index == zoneMoreIndex
        val ls = if (isZone) zoneBody else instructionBody
        // The request asks for the page after the one already shown; a failed request steps back.
        ls.pageNum++
        autoCompose(ApiManager.getInstance().ktServiceV2.getMainSearchResultNew(ls))
            .subscribe(object : FlagCallbackWrapper<Result<SearchResultData>>(9, this@SearchResultDrugAllListFragment) {
                override fun onSuccess(t: Result<SearchResultData>) {
                    // Drop the response if another load-more was started after this one
                    if (loadMoreSeq != seq + 1) {
                        LogUtils.log("加载更多计数不一致，丢弃数据")
                        return
                    }

                    val moreData = t.body.getList(ls.domain)
                    val isEnd = t.body.isEnd
                    // On the last page the more row becomes a no-more row and that section's index
                    // becomes -1. Otherwise the new items push the more row down by their count.
                    // Example: zoneMoreIndex 6 plus five items gives 11, and instructionMoreIndex
                    // moves by five too.
                    if (isEnd) {
                        listItems[index] = SearchResultDrugAllItemNoMore.INSTANCE
                        srlBinding.rvList.adapter?.notifyItemChanged(index)

                        if (isZone) {
                            zoneMoreIndex = -1
                        } else {
                            instructionMoreIndex = -1
                        }
                    } else {
                        val size = moreData.size
                        if (isZone) {
                            zoneMoreIndex += size
                        }
                        // The instruction section follows the zone section, so its index always shifts
                        instructionMoreIndex += size
                    }

                    // The items are inserted at the old more-row position, so the more or no-more
                    // row ends up after them.
                    if (moreData.isNotEmpty()) {
                        listItems.addAll(index, moreData)
                        srlBinding.rvList.adapter?.notifyItemRangeInserted(index, moreData.size)
                    }
                }

                override fun onError(msg: String, sysErrorCode: Int) {
                    super.onError(msg, sysErrorCode)
                    // Undoes the page increment so the next tap asks for the same page again.
                    ls.pageNum--
                }
            })
    }

    /**
     * Called from item.show for each bound drug row. It reports the activity's search context, the
     * stored keyword and totalCount with the item's id, position and tab values; it does nothing
     * when no activity is attached.
     */
    protected val exposureCallback: (cnb: Long, position: String?, tabPosition: Int) -> Unit = { c, p, t ->
        searchActivity?.let {
            MainSearchAnalytics.exposureSearchResult(
                context,
                it.getInputWord(),
                it.getSearchType(),
                it.getSearchSource(),
                it.getAssociateNum(),
                searchWord,
                it.getClickAssociatePosition(),
                0,
                0,
                0,
                totalCount,
                c,
                p,
                t,
                false
            )
        }
    }

    /**
     * Adds the rows of one section to the given list, which at the call site is the temporary
     * sectionData and not the field of the same name. It returns the index of the appended more
     * row, or -1 if the section is empty or ended.
     */
    private fun addSection(
        listItems: MutableList<Any>,
        data: DrugListData,
        @StringRes title: Int
    ): Int {

        var more = -1

        listItems.add(SearchResultDrugAllItemTitle(title, data.total))
        if (data.listData.isNullOrEmpty()) {
            listItems.add(SearchResultDrugAllItemNoData.INSTANCE)
        } else {
            data.listData?.let {
                listItems.addAll(it)
            }
            if (data.isEnd) {
                listItems.add(SearchResultDrugAllItemNoMore.INSTANCE)
            } else {
                listItems.add(SearchResultDrugAllItemMore())
                more = listItems.lastIndex
            }
        }

        return more
    }

    /**
     * 0 means nothing is waiting to be tracked, 1 is set after a load finishes, and 2 after a drug
     * click; track proceeds only when it is non-zero and resets it to 0.
     */
    private var clickState = 0

    /**
     * Zone drug positions are reported unchanged. For instruction drugs, one is always subtracted,
     * and one more when the zone section holds a more row, a no-data row or a no-more row.
     * Example: with zone rows 0 to 6 ending in a more row, the instruction title at 7 and the
     * first instruction drug at 8, the reported position is 6.
     */
    private fun reportClick(position: Int, cnb: Long, content: String?, tabPosition: Int) {
        searchActivity?.let {
            var realP = position
            // Instruction items: skip the non-drug rows placed before them in the list
            if (tabPosition == 3) {
                // listItems[1] is the row right after the zone title.
                if (zoneMoreIndex != -1 || listItems[1] == SearchResultDrugAllItemNoData.INSTANCE) {
                    realP --
                } else {
                    try {
                        // Scans the zone section from index 2 up to the instruction title, looking
                        // for its no-more row.
                        for (i in 2 ..< listItems.size) {
                            val item = listItems[i]
                            if (item is SearchResultDrugAllItemNoMore) {
                                realP --
                                break
                            }
                            if (item is SearchResultDrugAllItemTitle) {
                                break
                            }
                        }
                    } catch (e: Throwable) {
                    }
                }

                realP --
            }
            MainSearchAnalytics.trackClickSearchResult(
                context,
                it.getInputWord(),
                it.getSearchType(),
                it.getSearchSource(),
                it.getAssociateNum(),
                searchWord,
                it.getClickAssociatePosition(),
                0,
                0,
                0,
                totalCount,
                realP,
                cnb,
                content,
                tabPosition,
                false
            )
        }
    }

    /**
     * Reports a search only while this tab is visible, is the activity's current search type, and
     * has a pending clickState; resetting it to 0 stops the same search being reported twice.
     * fromSearchSource replaces the activity's source when it is given.
     */
    fun track(fromSearchSource: Int? = null) {
        searchActivity?.let {
            if (!userVisibleHint) {
                return
            }
            if (it.getCurrentSearchType() != getSearchType()) {
                return
            }

            if (clickState == 0) {
                return
            }
            clickState = 0

            MainSearchAnalytics.trackSearch(
                context,
                it.getInputWord(),
                it.getSearchType(),
                fromSearchSource ?: it.getSearchSource(),
                it.getAssociateNum(),
                searchWord,
                it.getClickAssociatePosition(),
                0,
                0,
                0,
                totalCount
            )
        }
    }

    /**
     * Source value passed to first2H5 and to DrugDetailParams on drug clicks.
     */
    private val from4 get() = 1810120
    /**
     * Type 3 is compared with the activity's current search type in track and sent with the
     * feedback screen.
     */
    override fun getSearchType(): Int {
        return 3
    }
}
