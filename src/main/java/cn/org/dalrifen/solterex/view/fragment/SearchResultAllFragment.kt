/*
 * Shows the combined "all" tab of the main search: it fetches results for the current search word,
 * fills a RecyclerView through SearchResultAllAdapter, and routes taps to detail screens, browsing
 * history and analytics. The host ISearchActivity supplies the word and the tracking inputs.
 * checkWord or the retry listener starts loadData, whose response refills the shared results and
 * titlePositions lists in place and may turn the exact-match top view into the adapter header.
 * handleItemClick is the single dispatcher for taps and for exposure reports, and pageState gates
 * track so that a search view is reported once per load or per return from a click. Follow changes
 * arrive through EventBus, which is registered in onViewCreated and unregistered in onDestroyView,
 * and are patched into matching rows by index.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.MainSearchAnalytics
import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams
import cn.org.dalrifen.solterex.column.list.ColumnListHelper
import cn.org.dalrifen.solterex.common.CommonHelper
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.course.detail.CourseDetailActivity
import cn.org.dalrifen.solterex.databinding.CommonLayoutListBinding
import cn.org.dalrifen.solterex.databinding.FragSearchBaseListBinding
import cn.org.dalrifen.solterex.databinding.ItemSearchResultAllTopTitleBinding
import cn.org.dalrifen.solterex.databinding.LayoutSearchNoMessageBinding
import cn.org.dalrifen.solterex.drug.DrugConstant
import cn.org.dalrifen.solterex.drug.DrugDetailParams
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicDetailParams
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.guide.GuideLoadHelper
import cn.org.dalrifen.solterex.guide.bean.GuideData
import cn.org.dalrifen.solterex.net.event.ColumnFocusChangeEvent
import cn.org.dalrifen.solterex.net.event.UgcFocusChangeEvent
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.MainSearchBody
import cn.org.dalrifen.solterex.network.response.ExactSearchItemBean
import cn.org.dalrifen.solterex.network.response.SearchResultData
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.search.IChangeTab
import cn.org.dalrifen.solterex.search.ISearchActivity
import cn.org.dalrifen.solterex.search.ISearchResultTabFragment
import cn.org.dalrifen.solterex.search.MainSearchHelper
import cn.org.dalrifen.solterex.search.ScanHistoryHelper
import cn.org.dalrifen.solterex.search.bean.AllResultColumn
import cn.org.dalrifen.solterex.search.bean.AllResultCourse
import cn.org.dalrifen.solterex.search.bean.AllResultDrug
import cn.org.dalrifen.solterex.search.bean.AllResultExpreience
import cn.org.dalrifen.solterex.search.bean.AllResultFormula
import cn.org.dalrifen.solterex.search.bean.AllResultGuide
import cn.org.dalrifen.solterex.search.bean.AllResultLive
import cn.org.dalrifen.solterex.search.bean.AllResultTitle
import cn.org.dalrifen.solterex.search.bean.AllResultUser
import cn.org.dalrifen.solterex.search.bean.AllResultVideo
import cn.org.dalrifen.solterex.search.bean.ExactSearchLinkBean
import cn.org.dalrifen.solterex.search.bean.ExactSearchStudioBean
import cn.org.dalrifen.solterex.search.bean.HotContentColumnListBean
import cn.org.dalrifen.solterex.search.bean.IAllResultData
import cn.org.dalrifen.solterex.search.bean.ResultNoDataFooter
import cn.org.dalrifen.solterex.search.bean.ScanExtraSubject
import cn.org.dalrifen.solterex.search.bean.ScanHistory
import cn.org.dalrifen.solterex.utils.BaseFocus
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.JumpSubjectHelper
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.RecyclerViewHelper
import cn.org.dalrifen.solterex.utils.SrlRefreshHelper
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.TempJumpH5Util
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.utils.UgcFocus
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.view.activity.ArticleTopicDetailActivity
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.DrugInstructionActivity
import cn.org.dalrifen.solterex.view.activity.GlobalSearchActivityNew
import cn.org.dalrifen.solterex.view.activity.StudioHomeActivity
import cn.org.dalrifen.solterex.view.adapter.SearchResultAllAdapter
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration
import cn.org.dalrifen.solterex.view.span.TagSpan

import com.j256.ormlite.dao.Dao

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements ISearchResultTabFragment, so the search screen can push a new word through checkWord.
 * getSearchType answers -1 for this tab.
 */
class SearchResultAllFragment : FragForPager(), ISearchResultTabFragment {
    /**
     * Set in onAttach only when the host activity implements ISearchActivity, and cleared in
     * onDetach. Every tracking path returns early while it is null.
     */
    private var searchActivity: ISearchActivity? = null
    /**
     * Taken from the parent fragment in onCreateView and cleared in onDestroyView. Title rows use
     * it to switch tabs and do nothing while it is null.
     */
    private var changeTab: IChangeTab? = null
    private var pageState = 0//页面状态，0：已上报，1：已返回数据，2：点击过item


    private lateinit var binding: FragSearchBaseListBinding
    private lateinit var listBinding: CommonLayoutListBinding
    private lateinit var topTitleBinding: ItemSearchResultAllTopTitleBinding
    /**
     * Passed as the module id to the detail screens and to MainSearchHelper.first2H5.
     */
    private val moduleId = 1810110
    /**
     * Source id handed to the course and subject detail screens.
     */
    private var subjectSourceId = 1810110
    /**
     * Result count sent with every analytics event. It is reset to 0 on each accepted response,
     * set from the response when that response has rows, and set to -1 after a failed request.
     */
    private var total = 0

    /**
     * Set true once an exact-match header has been filled, and false when a response has no exact
     * match. A response whose exact match arrives while the context is null leaves it unchanged.
     */
    var hasExactHeader = false

    /**
     * Word of the last requested search. loadData compares it with the word each response was
     * requested for and drops replies that belong to older words.
     */
    var searchWord = ""
    /**
     * The same list instance is handed to the adapter and to columnListHelper, so loadData only
     * clears and refills it. Indexes into it are data positions, which are one less than adapter
     * positions while a header is attached.
     */
    val results = mutableListOf<IAllResultData>()
    /**
     * Data positions of the title rows, copied from the response. trackClickResult uses them to
     * skip titles when it numbers a clicked result.
     */
    val titlePositions = mutableListOf<Int>()

    /**
     * Browsing-history table passed to every ScanHistoryHelper.sendScanHistoryEvent call.
     */
    private val scanDao: Dao<ScanHistory, Long> = DBhelper.getHelper()[ScanHistory::class.java]


    /**
     * Row taps go to handleItemClick as real clicks from the list body, not from the header.
     */
    private val itemClickListener: BaseListAdapterKT.BaseListItemClickListener = object : BaseListAdapterKT.BaseListItemClickListener {
        override fun onItemClickListener(position: Int) {
            handleItemClick(results[position], position, true, false)
        }
    }

    private val itemChildClickListener: BaseListAdapterKT.BaseListChildItemClickListener =
        object : BaseListAdapterKT.BaseListChildItemClickListener {
            override fun onItemChildClickListener(view: View, position: Int) {
                when (view.id) {
                    R.id.tv_attention -> {
                        // The adapter hands over the data position, already past the header.
                        val bean = results[position]
                        // Taps are ignored while a request for that user is pending. A non-zero
                        // focusStatus sends 0 and a zero one sends 1, so the button toggles.
                        if (bean is AllResultUser && !bean.isLoading) {
                            ugcFocus.attention(
                                bean.uid,
                                if (bean.focusStatus != 0) 0 else 1,
                                bean
                            )
                        }
                    }
                }
            }
        }

    //刷新回调
    private var ugcFocus: UgcFocus<AllResultUser> =
        UgcFocus<AllResultUser>(this, object : BaseFocus.ICallback<AllResultUser> {
            // The callbacks mark the row as loading while a follow request runs, so the child
            // click above drops repeat taps. The row is redrawn each time.
            override fun onBegin(t: AllResultUser) {
                updateLoading(t, true)
            }

            override fun onError(t: AllResultUser) {
                updateLoading(t, false)
            }

            // On success the new status is stored on the row and then passed on through
            // sendFocusUpdate. onFocusChange below skips events from this same sender.
            override fun onSuccess(t: AllResultUser, newFocus: Int) {
                t.focusStatus = newFocus
                updateLoading(t, false)
                sendFocusUpdate(t)
            }

            // Finds the row by equality in results and converts its data index to an adapter
            // position before redrawing it.
            private fun updateLoading(bean: AllResultUser, isLoading: Boolean) {
                bean.isLoading = isLoading
                val index = results.indexOf(bean)
                refreshItemAt(toAdapterPosition(index))
            }
        })
    /**
     * Shares the results list so that column rows can be changed in place. It reports data
     * positions, which are shifted past the header before redrawing.
     */
    private val columnListHelper =
        ColumnListHelper<IAllResultData>(
            this,
            "主搜索-专栏搜索结果页",
            results,
            object : ColumnListHelper.Callback<IAllResultData> {
                override fun refreshItem(position: Int) {
                    refreshItemAt(toAdapterPosition(position))
                }
            })

    private lateinit var adapter: SearchResultAllAdapter

    private fun toDataPosition(adapterPosition: Int): Int {
        if (!::adapter.isInitialized) return adapterPosition
        return if (adapter.header != null) {
            adapterPosition - 1
        } else {
            adapterPosition
        }
    }

    /**
     * Adds one for the header while it is attached. Example: with the exact-match header shown,
     * data index 3 becomes adapter position 4. Before the adapter exists, the index is returned
     * unchanged.
     */
    private fun toAdapterPosition(position: Int): Int {
        if (!::adapter.isInitialized) return position
        return if (adapter.header != null) {
            position + 1
        } else {
            position
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ISearchActivity) {
            this.searchActivity = context
        }
    }

    override fun onDetach() {
        searchActivity = null
        super.onDetach()
    }

    /**
     * The parent fragment is read here rather than in onAttach. The list binding wraps clContent,
     * which onViewCreated passes to setContentView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val parent = parentFragment
        if (parent is IChangeTab) {
            this.changeTab = parent
        }
        binding = FragSearchBaseListBinding.bind(inflater.inflate(R.layout.frag_search_base_list, container, false))
        listBinding = CommonLayoutListBinding.bind(binding.clContent)
        return binding.root
    }

    /**
     * Unregisters the EventBus subscriber that was registered at the end of onViewCreated, so
     * subscription matches the view's lifetime.
     */
    override fun onDestroyView() {
        changeTab = null
        EventUitl.unregister(this)
        super.onDestroyView()
    }

    /**
     * When the host's word differs from the stored one, checkWord starts a load whose response
     * does the tracking, so nothing more happens here. Otherwise the view is tracked again: with
     * source 8 if a result was clicked since the last report (pageState 2), and with the host's
     * own source otherwise.
     */
    override fun onUserVisible() {
        val searchActivity = this.searchActivity
        if (searchActivity != null) {
            if (checkWord(searchActivity.getSearchWord())) {//已经主动刷新了就算了
                return
            }
            track(if (pageState == 2) 8 else null)
        }
    }

    /**
     * The first visible time takes the same path, so the first search is loaded from here when the
     * host's word differs from the stored one.
     */
    override fun onFirstUserVisible() {
        onUserVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(binding.clContent)

        // Pull-to-refresh is off. Only the refresh listener set below and checkWord start a load.
        listBinding.srlRefresh.setEnableRefresh(false)

        val rvList = listBinding.rvList
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        // The lambda receives exposures reported by the adapter and forwards them together with
        // the host's search inputs.
        adapter = SearchResultAllAdapter(
            activity,
            results,
            itemClickListener,
            itemChildClickListener,
            columnListHelper
        ) { id, name, type ->
            exposeResult(rvList, id, name, type)
        }

        //置顶标题
        val inflate = LayoutInflater.from(rvList.context)
            .inflate(R.layout.item_search_result_all_top_title, rvList, false)
        // The top view is added as header up front, so adapter positions already run one past data
        // positions before the first response.
        topTitleBinding = ItemSearchResultAllTopTitleBinding.bind(inflate)
        if (inflate != null) {
            adapter.addHeader(inflate)
        }

        //分割线
        rvList.addItemDecoration(MyLinearDividerDecoration.Builder(rvList.context)
                .setHeightOrWidth(UIUtil.dip2px(10))
                .setColor(R.color.white)
                .setListener { parent, child -> return@setListener isDividerAtTop(parent, child) }
                .builder())
        // This second decoration uses the same test as the one above and differs only in height,
        // unit and color, so both draw on the same children.
        rvList.addItemDecoration(MyLinearDividerDecoration.Builder(rvList.context)
                .setHeightOrWidth(getDp(8))
                .setUseDipUnit(true)
                .setColor(R.color.c_f9f9f9)
                .setListener { parent, child -> return@setListener isDividerAtBottom(parent, child) }
                .builder())

        rvList.adapter = adapter
        RecyclerViewHelper.removeDefaultAnimator(rvList)

        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any drag or fling hides the cursor in the search input. The cast requires the
                // host to be GlobalSearchActivityNew.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    (activity as GlobalSearchActivityNew).hideInputCursor()
                }
            }
        })

        // The refresh listener shows the loading state and reloads the stored word. A tap on the
        // background opens search feedback.
        setOnRefreshListener { onRefreshClick(it) }
        binding.bg.setOnClickListener { onBgClick(it) }//点击
        EventUitl.register(this)
    }


    /**
     * 加载新数据
     *
     * @param requestWord
     * @param requestType
     */
    private fun loadData(requestWord: String, requestType: Int) {
        // The no-result footer stays hidden until a new response decides whether to show it.
        binding.gpFooter.visibility = View.GONE
        val apiService = ApiManager.getInstance().ktServiceV2
        // The domain comes from getSearchType, which is -1 for this tab.
        val searchBody = MainSearchBody(
            MainSearchHelper.type2Domain(getSearchType()),
            requestWord
        )
        autoCompose(apiService.getMainSearchResultNew(searchBody)).subscribe(object :
            FlagCallbackWrapper<Result<SearchResultData>>(requestType, this@SearchResultAllFragment) {
            // A failed request still counts as returned data, with a total of -1, so track reports
            // it as a search with that count.
            override fun onError(errMsg: String, errCode: Int) {
                super.onError(errMsg, errCode)
                setPageState(1)
                this@SearchResultAllFragment.total = -1
                track(null)
            }

            override fun onSuccess(t: Result<SearchResultData>) {
                // Responses for any word other than the current one are dropped before any state
                // changes, so a slow reply cannot overwrite newer results.
                if (this@SearchResultAllFragment.searchWord != requestWord) {
                    LogUtils.log("搜索词不一致，搜索结果丢弃！！！\n本次请求搜索词 = $requestWord\n当前搜索词 = ${this@SearchResultAllFragment.searchWord}")
                    return
                }
                // Clearing in place keeps the adapter and columnListHelper pointing at the same
                // list.
                results.clear()
                titlePositions.clear()
                this@SearchResultAllFragment.total = 0
                val searchResultData = t.body
                // The host's tab list is passed to getAllList. A null body or an empty list falls
                // through to the empty layout.
                val newResults = searchResultData?.getAllList(searchActivity?.getTabList())
                if (searchResultData != null && !newResults.isNullOrEmpty()) {
                    results.addAll(newResults)
                    this@SearchResultAllFragment.total = searchResultData.total
                    titlePositions.addAll(searchResultData.titleList)
                    // A total of zero or less shows the empty layout, but the received rows stay
                    // in results.
                    if (this@SearchResultAllFragment.total <= 0) {
                        showEmptyLayout()
                    } else {
                        showSuccessLayout()
                        //设置footer是否开启下拉加载和是否可以上拉加载
                        SrlRefreshHelper.resetRefreshState(listBinding.srlRefresh, true, searchResultData.isEnd, searchResultData.isEnd)
                        // The footer shows only for a finished result set of at most six rows
                        // whose last row is ResultNoDataFooter. For example, five rows ending in
                        // that footer show it, while seven rows do not.
                        if (searchResultData.isEnd && newResults.size <= 6 && newResults.isNotEmpty()) {
                            //针对结果很少或没结果时
                            if (newResults[newResults.size - 1] is ResultNoDataFooter) {
                                binding.gpFooter.visibility = View.VISIBLE
                            }
                        } else {
                            binding.gpFooter.visibility = View.GONE
                        }
                        if (searchResultData.exactSearch != null) {
                            // A missing domain is treated as "1". The exact match's data is passed
                            // in its string form, to be parsed according to that domain.
                            val exactTypeString = searchResultData.exactSearch!!.domain?:"1"
                            val exactBean = searchResultData.exactSearch!!.data.toString()
                            val titleAndBeanPair = MainSearchHelper.getTitleAndBeanByDomain(exactTypeString, exactBean)
                            val context = context
                            if (context != null) {
                                val domainTitle = MainSearchHelper.getLabelByDomain(context, exactTypeString)
                                val domainInt = exactTypeString.toInt()
                                // The first member of the pair is cast to ExactSearchItemBean. Its
                                // image decides between the cover view and the text title.
                                val itemBean = titleAndBeanPair.first as ExactSearchItemBean
                                val imageUrl = itemBean.img

                                //如果有封面，不用显示精确搜索头部内容
                                val ivExactCover = topTitleBinding.ivExactCover
                                val tvTopTitle = topTitleBinding.tvTopTitle
                                // A valid image URL shows only the cover. Tapping the cover
                                // re-enters handleItemClick as a header click at position -2.
                                if (StringUtil.isLegalUrl(imageUrl)) {
                                    tvTopTitle.setIsShow(false)
                                    ivExactCover.setIsShow(true)
                                    ivExactCover.setOnClickListener {
                                        handleItemClick(titleAndBeanPair.second, -2, true, true)
                                    }
                                    //封面
                                    ivExactCover.load(imageUrl, this@SearchResultAllFragment)
                                } else {
                                    ivExactCover.setIsShow(false)
                                    tvTopTitle.setIsShow(true)
                                    val domainBean = titleAndBeanPair.second
                                    // Domain 9 uses the link's remark as its label, with a default
                                    // string when it is missing. Other domains use the label from
                                    // getLabelByDomain.
                                    val content: String = if (domainInt == 9) {
                                        if (domainBean is ExactSearchLinkBean) {//链接
                                            domainBean.remark ?: getString(R.string.link_url_des)
                                        } else {//理论上来讲不存在走到这里的可能性
                                            getString(R.string.link_url_des)
                                        }
                                    } else {
                                        domainTitle
                                    }
                                    tvTopTitle.text = setExactSearchContent(content, itemBean.title)
                                    tvTopTitle.setOnClickListener {
                                        handleItemClick(titleAndBeanPair.second, -2, true, true)
                                    }
                                }
                                // The exact match is reported once as an exposure, not a click, by
                                // calling handleItemClick with isClick false.
                                hasExactHeader = true
                                handleItemClick(titleAndBeanPair.second, 0, false, true)
                            }
                            // The header is re-attached only when an earlier response without an
                            // exact match removed it.
                            if (adapter.header == null) {
                                adapter.addHeader(topTitleBinding.root)
                            }
                        } else {
                            // Without an exact match the top view is removed, so data positions
                            // and adapter positions become equal.
                            hasExactHeader = false
                            adapter.removeHeader()
                        }
                        val relatedWords = searchResultData.relatedWord?.list
                        if (!relatedWords.isNullOrEmpty()) {
                            adapter.addRelatedSearchWords(relatedWords)
                        }
                        // The list returns to the top for each new result set.
                        listBinding.rvList.scrollToPosition(0)
                    }
                } else {
                    showEmptyLayout()
                }
                // Every accepted response redraws all rows, empty or not. The page state then
                // moves to 1, which lets track report this search.
                listBinding.rvList.adapter?.notifyDataSetChanged()
                setPageState(1)
                track(null)
            }
        })
    }

    private fun notifyItemSafely(position: Int): Unit {
        this.adapter.notifyItemChanged(position)
    }

    /**
     * Sends the redraw of a single row through CommonHelper.catchRun. Callers pass adapter
     * positions.
     */
    private fun refreshItemAt(index: Int): Unit {
        CommonHelper.catchRun({
            this.notifyItemSafely(index)
        })
    }

    /**
     * Exposure report for rows the adapter shows. The three position fields are 0, and total is
     * the latest count.
     */
    private fun exposeResult(view: RecyclerView, id: Long, name: String?, searchModuleType: Int): Unit {
        val searchActivity = this.searchActivity
        if (searchActivity != null) {
            MainSearchAnalytics.exposureSearchResult(
                view.context,
                searchActivity.getInputWord(),
                searchActivity.getSearchType(),
                searchActivity.getSearchSource(),
                searchActivity.getAssociateNum(),
                searchWord,
                searchActivity.getClickAssociatePosition(),
                0,
                0,
                0,
                total,
                id,
                name,
                searchModuleType,
                false
            )
        }
    }

    /**
     * Returns true only when the child's adapter position is above 0 and below results.size, and
     * the entry of results at that index has itemType 1003. Detached children report -1 and get
     * false.
     */
    private fun isDividerAtTop(parent: RecyclerView, child: View): Boolean {
        val position = parent.getChildAdapterPosition(child)
        if (position < 0 || position >= results.takeIf { true }?.size!!) {
            return false
        }
        return position > 0 && results[position].itemType == 1003
    }

    /**
     * Same test as isDividerAtTop, so both decorations apply to the same rows.
     */
    private fun isDividerAtBottom(parent: RecyclerView, child: View): Boolean {
        val position = parent.getChildAdapterPosition(child)
        if (position < 0 || position >= results.takeIf { true }?.size!!) {
            return false
        }
        return position > 0 && results[position].itemType == 1003
    }

    /**
     * Handles both real taps (isClick true) and exposure reports (isClick false). position is the
     * row index for list taps, -2 for taps on the exact-match header, and 0 for that header's
     * exposure. isHeader marks the last two cases.
     */
    private fun handleItemClick(
        itemData: Any?,
        position: Int,
        isClick: Boolean,
        isHeader: Boolean
    ) {
        // Result rows that MainSearchHelper.first2H5 accepts stop here, with no history record and
        // no tracking.
        val isResultData = itemData is IAllResultData
        //分两种
        // 1、点击过了，处理整个逻辑
        // 2、没有点击过，只处理数据即可
        if (isResultData && MainSearchHelper.first2H5(
                context, itemData as IAllResultData, moduleId
            )
        ) return

        // Each branch fills these for the history record and the exposure report below. An
        // itemType of 0 prevents the exposure, and a null scanHistoryType skips the generic
        // history record.
        var itemType = 0
        var titleContent: String? = null
        var subjectId: Long = -1
        var scanHistoryType: Int? = null
        var linkUrl: String? = null
        when (itemData) {
            is AllResultTitle -> {//标题
                // Title rows switch to the tab given by tabIndex whenever a parent can change
                // tabs, whether or not isClick is set. They set no history type, so nothing else
                // follows.
                itemType = 0
                if (this@SearchResultAllFragment.changeTab != null) {
                    val tabIndex = itemData.tabIndex
                    this@SearchResultAllFragment.changeTab!!.onChangeTab(tabIndex)
                }
            }
            is AllResultExpreience -> {
                itemType = 1
                titleContent = itemData.title
                subjectId = itemData.articleId
                scanHistoryType = 1

                // MainSearchHelper.firstRouter receives the router URL together with the block
                // that opens the article screen. Articles are tracked as type 1.
                if (isClick) {
                    MainSearchHelper.firstRouter(itemData.routerUrl) {
                        openArticleDetail(
                            subjectId,
                            titleContent
                        )
                    }
                    setPageState(2)
                    trackClickResult(position, subjectId, titleContent, 1, isHeader)
                }
            }
            is AllResultGuide -> {
                // Guides set no history type, and itemType 6 also returns before the history
                // record, so a tap only opens and tracks.
                itemType = 6
                titleContent = itemData.cnName
                subjectId = itemData.guideId
                if (isClick) {
                    MainSearchHelper.firstRouter(itemData.routerUrl) {
                        openGuide(itemData)
                    }
                    setPageState(2)
                }
                if (isClick) {//点击时埋点
                    trackClickResult(position, subjectId, titleContent, 2, isHeader)
                }
            }
            is AllResultDrug -> {
                titleContent = itemData.showName
                subjectId = itemData.drugId

                // Instruction drugs get itemType 5; all other drugs get 10.
                itemType = if (DrugConstant.INSTANCE.isInstruction(itemData.drugType)) {
                    5
                } else {
                    10
                }
                scanHistoryType = 3

                if (isClick) {//点击进详情
                    MainSearchHelper.firstRouter(
                        itemData.routerUrl
                    ) {
                        openDrugInstruction(subjectId)
                    }
                    setPageState(2)

                    trackClickResult(position, subjectId, titleContent, itemData.getContentType(), isHeader)
                    // For history, the router URL is stored with one module id substring replaced
                    // by another.
                    linkUrl = itemData.routerUrl?.replace("1810113", "1810010")
                }
            }
            is AllResultCourse -> {
                // Course taps are handled by openCourse, which writes its own history. This branch
                // leaves scanHistoryType null, so the generic record is skipped.
                if (isClick) {//点击进详情
                    openCourse(itemData, position, isHeader)
                }

                // The triple supplies the exposure fields. A course type other than 1, 13 or 10
                // yields itemType 0, so no exposure is sent.
                val triple = courseTriple(itemData)
                titleContent = triple.first
                itemType = triple.second
                subjectId = triple.third
            }
            is AllResultLive -> {
                itemType = 5
                titleContent = itemData.subjectTitle
                subjectId = itemData.subjectId
                if (isClick) {
                    // When parseMissionRoute returns true, jumpSubjectAndRecord skips its own
                    // subject jump. Live history is written there, not below.
                    val isRouterUrlNotEmpty = RouterJump.parseMissionRoute(itemData.routerUrl)
                    jumpSubjectAndRecord(
                        itemData.subjectType, subjectId, itemData.linkUrl, position,
                        titleContent, 5, isHeader, isRouterUrlNotEmpty)
                }
            }
            is AllResultFormula -> {
                itemType = 7
                titleContent = itemData.name
                subjectId = itemData.formulaId
                scanHistoryType = 6
                // Formula history needs a link URL; a null one skips the record below.
                linkUrl = itemData.linkUrl
                if (isClick){
                    MainSearchHelper.firstRouter(itemData.routerUrl) {
                        openFormulaH5(itemData, linkUrl)
                    }
                    trackClickResult(position,subjectId,titleContent,7,isHeader)
                }
            }
            is ExactSearchStudioBean -> {
                itemType = 8
                titleContent = itemData.name
                subjectId = itemData.studioId
                scanHistoryType = 7
                if (isClick) {
                    MainSearchHelper.firstRouter(itemData.routerUrl, {
                        openStudio(itemData)
                    })
                    trackClickResult(position, subjectId, titleContent, 8, isHeader)
                }
            }
            is HotContentColumnListBean -> {
                itemType = 0
                if (isClick) {
                    MainSearchHelper.firstRouter(itemData.routerUrl, {
                        openTopicDetail(itemData)
                    })
                }
            }
            is ExactSearchLinkBean -> {
                // Link beans take itemType 9 only on a tap, so a link exposure has itemType 0 and
                // is not sent. A tap with a null URL writes no history.
                titleContent = itemData.title
                scanHistoryType = 9
                linkUrl = itemData.url
                if (isClick) {
                    MainSearchHelper.firstRouter(itemData.routerUrl, {
                        openLinkH5(linkUrl)
                    })
                    itemType = 9
                } else {
                    itemType = 0
                }
            }
            is ResultNoDataFooter -> {
                // The no-result footer opens search feedback and records nothing.
                itemType = 0
                if (isClick) {
                    TempJumpH5Util.toSearchFeedbackActivity(
                        context,
                        this@SearchResultAllFragment.searchWord,
                        0
                    )
                }
            }
            is AllResultColumn -> {
                titleContent = itemData.showTitle
                itemType = 13
                scanHistoryType = 13
                subjectId = itemData.columnId
                linkUrl = itemData.routerUrl
                // Column, user and video taps all go through parseMissionRoute alone, with no
                // screen of their own. Their tracking types are 9, 13 and 12.
                if (isClick) {
                    RouterJump.parseMissionRoute(itemData.routerUrl)
                    setPageState(2)
                    trackClickResult(position, subjectId, titleContent, 9, isHeader)
                }
            }
            is AllResultUser -> {
                titleContent = itemData.nickname
                itemType = 12
                scanHistoryType = 12
                subjectId = itemData.uid
                linkUrl = itemData.routerUrl
                if (isClick){
                    RouterJump.parseMissionRoute(itemData.routerUrl)
                    setPageState(2)
                    trackClickResult(position, subjectId, titleContent, 13, isHeader)
                }
            }
            is AllResultVideo -> {
                titleContent = itemData.title
                itemType = 11
                scanHistoryType = 11
                subjectId = itemData.typeId
                linkUrl = itemData.routerUrl

                if (isClick){
                    RouterJump.parseMissionRoute(itemData.routerUrl)
                    setPageState(2)
                    trackClickResult(position, subjectId, titleContent, 12, isHeader)
                }
            }
            else -> return
        }
        // A tap writes one history record unless the branch set no history type, the item is a
        // guide, or a formula or link has no URL.
        if (isClick) {
            if (scanHistoryType == null || itemType == 6) return
            if ((itemType == 7 || itemType == 9) && linkUrl == null) {
                return
            }
            ScanHistoryHelper.sendScanHistoryEvent(
                this.scanDao, titleContent, itemType,
                subjectId, scanHistoryType, linkUrl)
        } else {
            // Exposures are sent only for IAllResultData entries with a positive itemType, and
            // they use the entry's own tracking type.
            val searchActivity = this.searchActivity
            if (searchActivity != null && itemType > 0 && isResultData) {
                MainSearchAnalytics.exposureSearchResult(
                    context,
                    searchActivity.getInputWord(),
                    searchActivity.getSearchType(),
                    searchActivity.getSearchSource(),
                    searchActivity.getAssociateNum(),
                    searchWord,
                    searchActivity.getClickAssociatePosition(),
                    0, 0, 0, total,
                    subjectId,
                    titleContent, (itemData as IAllResultData).getTrackType(), isHeader
                )
            }
        }
    }

    /**
     * 打开药品说明书页
     */
    private fun openDrugInstruction(id: Long) {
        DrugInstructionActivity.start(context, DrugDetailParams(id, moduleId))
    }

    /**
     * 打开指南
     *
     */
    private fun openGuide(item: Any?) {
        // The item is cast to GuideData; the guide branch passes its AllResultGuide here.
        GuideLoadHelper.start(context, item as GuideData, moduleId)
    }

    /**
     * 打开文章详情
     *
     * @param id
     */
    private fun openArticleDetail(id: Long, title: String?) {
        ArticleDetailActivity.start(
            context, ArticleDetailParams
                (id, moduleId, title)
        )
    }

    /**
     * 打开专题详情
     */
    private fun openTopicDetail(bean: HotContentColumnListBean) {
        // Topic details get the bean's tid and link URL together with this tab's module id.
        val params = ArticleTopicDetailParams(bean.tid, moduleId)
        ArticleTopicDetailActivity.start(context, params, bean.linkUrl)
    }

    private fun openLinkH5(url: String?) {
        // Opens the link with an empty page title.
        BaseH5Activity.openH5PageWithTitle(context,"", url)
    }

    private fun openFormulaH5(
        formula: AllResultFormula,
        link: String?
    ) {
        BaseH5Activity.openH5PageWithTitle(context, formula.name, link)
    }

    /**
     * 打开工作室
     *
     * @param tag
     */
    private fun openStudio(tag: ExactSearchStudioBean?) {
        StudioHomeActivity.start(context, tag!!.studioId)
    }

    /**
     * When parseMissionRoute returns true, the route counts as handled and the course screen is
     * not started. Tracking and history still run.
     */
    private fun openCourse(course: AllResultCourse, position: Int, isHeader: Boolean) {
        val routerUrl = course.routerUrl
        val isPlan = RouterJump.parseMissionRoute(routerUrl)
        val type = course.type
        when(type){
            // Types 1 and 13 differ only in their numbers: type 1 tracks as 4 and passes 2 to
            // history, while type 13 tracks as 6 and passes 4. The history call always passes 4 as
            // its last argument.
            1, 13 -> {
                val titleContent: String? = course.title
                val subjectId: Long = course.typeId
                val scanHistoryType = if (type == 1) 2 else 4
                val trackType = if (type == 1) 4 else 6
                if (!isPlan){
                    CourseDetailActivity.start(context, CourseDetailArg(
                        type, subjectId, subjectSourceId
                    ))
                }
                setPageState(2)
                //点击搜索结果埋点
                trackClickResult(position, subjectId, titleContent, trackType, isHeader)
                //浏览记录
                ScanHistoryHelper.sendScanHistoryEvent(
                    scanDao, titleContent, scanHistoryType, subjectId, 4)
            }
            // Type 10 courses open as subjects, tracked as type 5 with history type 4. Any other
            // type does nothing.
            10 -> {
                jumpSubjectAndRecord(course.subjectType, course.subjectId, course.linkUrl,position,course.title,4,isHeader,isPlan)
            }
        }
    }

    /**
     * Follows openCourse's split by type to give handleItemClick a title, an item type and an id.
     * A missing title becomes an empty string.
     */
    private fun courseTriple(course: AllResultCourse): Triple<String , Int, Long> {
        return when (course.type) {
            1, 13 -> {
                val titleContent: String = course.title ?: ""
                val subjectId: Long = course.typeId
                val itemType = if (course.type == 1) 4 else 6
                Triple(titleContent, itemType, subjectId)
            }
            10 -> {
                val titleContent: String = course.title ?: ""
                val subjectId: Long = course.subjectId
                val itemType = 5
                Triple(titleContent, itemType, subjectId)
            }
            else -> {
                Triple("", 0, 0L)
            }
        }
    }

    /**
     * Builds the label followed by the title, with a TagSpan drawn over the label only. Example: a
     * label of length 2 and the title "abc" give five characters, with the tag on [0, 2). Without
     * a context, the builder is returned empty.
     */
    fun setExactSearchContent(label: String, content: String?): SpannableStringBuilder {
        val text = SpannableStringBuilder()
        val context = context
        if (context != null) {
            val textSize = context.resources.getDimension(R.dimen.text_size_13)
            val textColor = ContextCompat.getColor(context, R.color.white)
            val bgDrawable = ContextCompat.getDrawable(context, R.drawable.bg_solid_red_corners2)!!
            val tagSpan = TagSpan(textSize, textColor, bgDrawable)
            val padding = UIUtil.dip2px(4F)
            tagSpan.setPadding(padding, padding)
            tagSpan.setMargin(getDp(2), UIUtil.dip2px(10F))

            text.append(label).append(content?:"")
            //添加标签
            text.setSpan(tagSpan, 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
    /*****************************埋点信息设置*******************************/
    private fun setPageState(state: Int): Unit {
        // Every tracking decision reads this value, and track resets it to 0 when it reports.
        this.pageState = state
    }

    /**
     * Starts the subject screen unless isPlan is true, then tracks the click as type 5. History is
     * written with 3 in the item-type slot, historyType from the caller (5 for live, 4 for
     * courses), and a JSON extra holding the link and the subject type.
     */
    private fun jumpSubjectAndRecord(subjectType: Int, id: Long, link: String?, position: Int, title: String?,historyType: Int,isHeader: Boolean,isPlan:Boolean) {
        if (!isPlan){
            JumpSubjectHelper.jumpSubject(
                this.myContext, subjectType, SubjectDetailParams(id, this.subjectSourceId)
            )
        }
        setPageState(2)
        trackClickResult(position, id, title, 5, isHeader)

        //浏览记录
        val extraSubject = ScanExtraSubject()
        extraSubject.linkUrl = link
        extraSubject.subjectType = subjectType
        ScanHistoryHelper.sendScanHistoryEvent(scanDao, title, 3,
                id, historyType, ScanHistoryHelper.getScanHistoryExtraJson(extraSubject))
    }

    /**
     * Numbers the clicked row among result rows, starting at 1, by subtracting the titles that
     * come before it. Example: with titlePositions [0, 4] and position 6, index starts at 7. The
     * last title before the row is entry 1 at position 4, so 2 titles are removed and index is 5.
     * Header taps at -2 have no earlier title and report -1.
     */
    private fun trackClickResult(position: Int, id: Long, name: String?, type: Int, isHeader: Boolean): Unit {
        val searchActivity = this.searchActivity
        if (searchActivity != null) {
            var index = position + 1
            if (this.titlePositions.isNotEmpty()) {
                for (k in titlePositions.size - 1 downTo 0) {
                    val titleIndex = titlePositions[k]
                    if (titleIndex < position) {
                        index -= (k + 1)
                        break
                    }
                }
            }
            MainSearchAnalytics.trackClickSearchResult(
                context,
                searchActivity.getInputWord(),
                searchActivity.getSearchType(),
                searchActivity.getSearchSource(),
                searchActivity.getAssociateNum(),
                searchWord,
                searchActivity.getClickAssociatePosition(),
                0, 0, 0, total, index, id, name, type, isHeader
            )
        }
    }

    /**
     * 埋个结果显示点
     *
     * @param searchSource
     */
    fun track(searchSource: Int?): Unit {
        val searchActivity = this.searchActivity
        // Reports only while the host exists, this tab is visible and selected, and something
        // happened since the last report. pageState is set to 0 first, so repeated calls send a
        // single event.
        if (searchActivity != null && this.userVisibleHint && searchActivity.getCurrentSearchType() == getSearchType()) {
            if (pageState != 0) {
                this.setPageState(0)
                // A null source falls back to the host's own source.
                val source = searchSource ?: searchActivity.getSearchSource()
                MainSearchAnalytics.trackSearch(
                    context,
                    searchActivity.getInputWord(),
                    searchActivity.getSearchType(),
                    source,
                    searchActivity.getAssociateNum(),
                    searchWord,
                    searchActivity.getClickAssociatePosition(),
                    0, 0, 0, total
                )
            }
        }
    }

    /***********************************功能返回函数**********************************/
    override fun checkWord(searchWord: String): Boolean {
        // A new word starts a load and returns true, so onUserVisible leaves tracking to the
        // response. The same word returns false and changes nothing.
        if (searchWord != this.searchWord) {
            this.searchWord = searchWord
            setIsHasShowSuccessView(false)
            loadData(this.searchWord, 6)
            return true
        }
        return false
    }

    /**
     * Empty view with a hint to switch type. Tapping its background opens search feedback for the
     * current word.
     */
    override fun createDefaultEmptyView(): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_search_no_message, contentContainer, false)
        val bind = LayoutSearchNoMessageBinding.bind(inflate)
        bind.tvContent.text = context?.getString(R.string.no_data_recommend_switch_type)
        bind.vBg.setOnClickListener { onFeedbackClick(it) }
        return inflate
    }

    /**
     * Runs on the main thread. It continues only when columnListHelper.isSelfSend accepts the
     * sender, then updates the first column with that id whose attention differs from the new
     * value and stops there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun focusChange(event: ColumnFocusChangeEvent) {
        if (!columnListHelper.isSelfSend(event.senderId)) {
            return
        }
        for (index in 0 until results.size) {
            val item = results[index]
            if (item is AllResultColumn && item.columnId == event.topicId) {
                if (item.isAttention != (event.newFocus == 1)) {
                    item.setAttention(event.newFocus)
                    refreshItemAt(toAdapterPosition(index))
                    return
                }
            }
        }
    }

    /**
     * Returns the search activity's class name as the page title.
     */
    override fun getPageTitle(): String? {
        return GlobalSearchActivityNew::class.java.simpleName
    }

    //点击刷新
    private fun onRefreshClick(v: View) {
        showLoadingLayout()
        loadData(this@SearchResultAllFragment.searchWord, 6)
    }

    //反馈
    private fun onBgClick(v: View) {
        TempJumpH5Util.toSearchFeedbackActivity(
            context,
            this@SearchResultAllFragment.searchWord,
            0
        )
    }

    //反馈
    private fun onFeedbackClick(v: View) {
        TempJumpH5Util.toSearchFeedbackActivity(
            context,
            this@SearchResultAllFragment.searchWord,
            0
        )
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFocusChange(e: UgcFocusChangeEvent) {
        // Events sent by this fragment's own ugcFocus are skipped, since onSuccess has already
        // updated the row. Otherwise the first user row with that uid is updated if needed, and
        // the scan stops there.
        if (e.senderId == ugcFocus.senderId) {
            return
        }
        for (index in 0 until results.size) {
            val item = results[index]
            if (item is AllResultUser && item.uid == e.uid) {
                if (item.focusStatus != e.newFocus) {
                    item.focusStatus = e.newFocus
                    refreshItemAt(toAdapterPosition(index))
                }
                return
            }
        }
    }

    /**
     * Passes the user's id and the newly stored status to ugcFocus.sendIfNeed.
     */
    private fun sendFocusUpdate(bean: AllResultUser) {
        ugcFocus.sendIfNeed(bean.uid, bean.focusStatus, true)
    }

    /**
     * -1 is both the domain sent in the request and the value track compares with the host's
     * current search type.
     */
    override fun getSearchType(): Int {
        return -1
    }

}
