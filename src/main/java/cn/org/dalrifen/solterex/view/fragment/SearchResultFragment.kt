/*
 * Shows the main search results for the word the hosting search screen supplies, and turns taps on
 * those results into navigation, search-history rows and analytics events. loadSearchResults sends
 * the request, and SearchResultCallback refills resultItems and headerPositions in place. It also
 * sets up the exact-match header and then calls reportSearchResult. handleResultClick dispatches
 * on the item's class, and the same method with manualClick false reports header exposure.
 * pendingSource is shared state that gates the once-per-load search report. It is 1 after a load
 * and 2 after the user leaves through a result, which makes the next onVisible report source 8.
 * Follow state stays in step through focusHelper, loadMoreController and the EventBus subscribers
 * that onViewCreated registers and onDestroyView unregisters.
 */
package cn.org.dalrifen.solterex.view.fragment

import app.adapter.SearchResultAdapter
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
import api.ApiClient
import app.attention.AttentionBinder
import app.adapter2.BaseListAdapter
import app.presenter.ApiCallback
import app.util.CourseLockChecker
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.course.detail.CourseDetailActivity
import cn.org.dalrifen.solterex.drug.DrugDetailParams
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicDetailParams
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams
import cn.org.dalrifen.solterex.search.IChangeTab
import app.search.adapter.SearchCallback
import app.search.adapter.SearchHistory
import app.search.adapter.SearchHost
import app.search.adapter.SearchResultBinder
import cn.org.dalrifen.solterex.search.bean.AllResultGuide
import cn.org.dalrifen.solterex.search.bean.ArticleSearchItem
import cn.org.dalrifen.solterex.search.bean.ColumnSearchItem
import cn.org.dalrifen.solterex.search.bean.CompanySearchItem
import cn.org.dalrifen.solterex.search.bean.FormulaSearchItem
import cn.org.dalrifen.solterex.search.bean.PostSearchItem
import cn.org.dalrifen.solterex.search.bean.ScanHistoryBean
import cn.org.dalrifen.solterex.search.bean.SearchBannerBean
import cn.org.dalrifen.solterex.search.bean.SearchItem
import cn.org.dalrifen.solterex.search.bean.SearchRelatedWordItem
import cn.org.dalrifen.solterex.search.bean.SearchStudioBean
import cn.org.dalrifen.solterex.search.bean.SearchSubjectBean
import cn.org.dalrifen.solterex.search.bean.SearchTabItem
import cn.org.dalrifen.solterex.search.bean.SearchTopicBean
import cn.org.dalrifen.solterex.search.bean.SubjectSearchItem
import cn.org.dalrifen.solterex.search.bean.SubjectSearchItem2
import cn.org.dalrifen.solterex.search.bean.UserSearchItem
import cn.org.dalrifen.solterex.ugc.mine.FansAttentionBean
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.BaseRequestPresenter
import cn.org.dalrifen.solterex.utils.DeepLinkHelper
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.FocusRequestHelper
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.RecyclerViewUtils
import cn.org.dalrifen.solterex.utils.RefreshStateHelper
import cn.org.dalrifen.solterex.utils.SubjectDetailLoader
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.utils.WebNavigator
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.view.activity.ArticleTopicDetailActivity
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.DrugInstructionActivity
import cn.org.dalrifen.solterex.view.activity.GlobalSearchActivityNew
import cn.org.dalrifen.solterex.view.activity.StudioHomeActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.database2.DatabaseHelper
import cn.org.dalrifen.solterex.databinding.FragSearchBaseListBinding
import cn.org.dalrifen.solterex.databinding.LayoutSearchNoMessageBinding
import app.databinding.ImageTextBinding4
import app.databinding.RefreshListBinding4
import app.decoration2.LinearDividerDecoration
import event.FocusEvent
import event.FocusEvent3
import ext.dpToPxInt
import app.color.setVisibleOrGone
import app.guide.GuideNavigator
import app.content.SearchResults
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.network.body.ResourceQuery
import app.device.ApiResponse2
import app.route.Router
import app.text2.IconReplacementSpan
import cn.org.dalrifen.solterex.analytics.sensor.MainSearchAnalytics
import com.j256.ormlite.dao.Dao
import thread.ThreadUtils

class SearchResultFragment : LazyLoadFragment(), SearchCallback {
    /**
     * Passed as the source page to the article, guide, drug and topic screens and to
     * SearchResultBinder.handleH5Link.
     */
    private val pageId = 1810110
    /**
     * Holds results.total after a successful load, 0 when it comes back empty and -1 after a
     * failure; every analytics call sends it as searchQuantity.
     */
    var nextCursor = 0
    /**
     * Word of the latest request: updateSearchWord compares against it to skip a repeated load,
     * and the callback drops responses whose keyword no longer matches it.
     */
    var searchWord: String = ""
    /**
     * Set in onAttach only when the context implements SearchHost and cleared in onDetach; every
     * reporting method returns early while it is null.
     */
    var host: SearchHost? = null
    /**
     * The same list instance is handed to the adapter and to loadMoreController, so it is cleared
     * and refilled in place and never replaced; indexes here are item positions, not adapter
     * positions.
     */
    val resultItems: MutableList<SearchItem> = ArrayList()
    /**
     * Item indexes of section headers taken from results.titleList; reportCardClick uses them to
     * turn an item index into a reported position.
     */
    val headerPositions: MutableList<Int> = ArrayList()
    private var moduleId = 1810110
    /**
     * Picks the domain name for the request and must match the host's current search type before
     * reportSearchResult fires; -1 without a host.
     */
    override fun getSourceType(): Int = host?.getSearchType() ?: -1
    var tabChangeListener: IChangeTab? = null
    /**
     * 0 means no search report is pending, 1 means a load finished and is not yet reported, and 2
     * means the user left through a result. The JvmName keeps the generated setter from clashing
     * on the JVM with the private setPendingSource(Int).
     */
    @set:JvmName("assignPendingSource")
    var pendingSource: Int = 0
    /**
     * Cached ORMLite DAO taken from the DatabaseHelper singleton when the fragment is constructed;
     * every SearchHistory.saveAndNotify call here writes through it.
     */
    private val scanDao: Dao<ScanHistoryBean, Long> = DatabaseHelper.getInstance()
        .getCachedDao(ScanHistoryBean::class.java)
    /**
     * The bindings are assigned in onCreateView and the adapter in onViewCreated; reading any of
     * them earlier throws, which is why toItemPosition checks isInitialized first.
     */
    lateinit var binding: FragSearchBaseListBinding
    lateinit var topTitleBinding: ImageTextBinding4
    lateinit var srlBinding: RefreshListBinding4
    lateinit var searchadapter: SearchResultAdapter

    /**
     * Retry action set in onViewCreated: it shows the loading view and runs the search again for
     * the current word.
     */
    @SensorsDataInstrumented
    private fun onSearchMoreClick(v: View?) {
        showLoading()
        loadSearchResults(searchWord)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Indexes resultItems directly, so the adapter must report item positions rather than adapter
     * positions.
     */
    private val itemClickListener = object : BaseListAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            handleResultClick(resultItems[position], position)
        }
    }

    /**
     * Tapping the background opens the search screen again with the current word.
     */
    @SensorsDataInstrumented
    private fun onSearchBoxClick(v: View?) {
        WebNavigator.openSearch(context, searchWord, 0)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private val itemViewListener = object : BaseListAdapter.OnItemChildClickListener {
        override fun onItemChildClick(view: View, position: Int) {
            // Only the follow button on a row is handled; other child clicks are ignored.
            if (view.id != R.id.tv_attention) return
            // The adapter hands over the position in resultItems, already past the header.
            val item = resultItems[position]
            // Taps are ignored while a request for this user is in flight, so requests cannot
            // overlap; the target state toggles, so focusStatus 0 asks for 1 and anything else
            // asks for 0.
            if (item is UserSearchItem && !(item as FansAttentionBean).isLoading) {
                focusHelper.requestWithCheck(item.uid, if (item.focusStatus == 0) 1 else 0, item)
            }
        }
    }

    /**
     * Action of the no-result footer built in createSuccessView.
     */
    @SensorsDataInstrumented
    private fun onNoResultSearchClick(v: View?) {
        WebNavigator.openSearch(context, searchWord, 0)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Filter for the 8 dp bottom divider: it compares the RecyclerView's adapter position with
     * resultItems, returns false when out of range, and is true only for positions above 0 whose
     * item has itemType 1003.
     */
    private fun isBottomDividerItem(parent: RecyclerView, view: View): Boolean {
        val pos = parent.getChildAdapterPosition(view)
        if (pos < 0 || pos >= resultItems.size) return false
        return pos > 0 && resultItems[pos].itemType == 1003
    }

    /**
     * Trims the text of the header's textView2 and opens the AI home screen with it through
     * DeepLinkHelper, passing 1810123 as given.
     */
    @SensorsDataInstrumented
    private fun onSearchSubmit(parent: RecyclerView, labelBinding: ImageTextBinding4, v: View?) {
        val query = labelBinding.textView2.text.toString().trim()
        DeepLinkHelper.openAiHomeWithText(parent.context, 1810123, query)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Builds the footer shown by restoreSuccessView: it sets the feedback text, and a tap on its
     * background runs onNoResultSearchClick.
     */
    override fun createSuccessView(): View {
        val footerView = LayoutInflater.from(context).inflate(R.layout.layout_search_no_message, container, false)
        val binding = LayoutSearchNoMessageBinding.bind(footerView)
        binding.tvContent.text = context?.getString(R.string.str_feedback)
        binding.vBg.setOnClickListener { v -> onNoResultSearchClick(v) }
        return footerView
    }

    /**
     * Filter for the 10 dp white divider, with the same range check and itemType 1003 test on
     * positions above 0.
     */
    private fun isTopDividerItem(parent: RecyclerView, view: View): Boolean {
        val pos = parent.getChildAdapterPosition(view)
        if (pos < 0 || pos >= resultItems.size) return false
        return pos > 0 && resultItems[pos].itemType == 1003
    }

    /**
     * Appends text and then title, and draws only the text part with the label icon span. For
     * example, text "Course" with title "Intro" gives "CourseIntro" with the span over indexes 0
     * to 6. A detached fragment gets an empty builder back.
     */
    fun createLabelSpan(text: String, title: String?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val context = context ?: return builder
        val textSize = context.resources.getDimension(R.dimen.font_12)
        val color = ContextCompat.getColor(context, R.color.ffffffff)
        // Throws if the drawable resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_search_result_label)!!
        val span = IconReplacementSpan(textSize, color, drawable)
        // The badge gets 4 dp of padding on both sides; the icon margins are 2 dp and 10 dp.
        val pad = ViewUtil.dpToPx(this.context, 4f)
        span.setPadding(pad, pad)
        span.setIconMargins(dpToPxInt(2), ViewUtil.dpToPx(this.context, 10f))
        builder.append(text)
        builder.append(title ?: "")
        builder.setSpan(span, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    override fun getRetryButtonText(): String? = GlobalSearchActivityNew::class.java.simpleName

    // With manualClick false the item is only reported as shown, nothing is opened.
    fun handleResultClick(
        result: Any?,
        position: Int,
        manualClick: Boolean = true,
        fromH5Search: Boolean = false
    ) {
        // When handleH5Link takes the item, the method ends here: no tracking, no history and no
        // exposure report follow.
        if (result is SearchItem && SearchResultBinder.handleH5Link(context, result, pageId)) {
            return
        }
        // searchType and historyType decide the shared tail below. A null historyType saves no
        // history, searchType 0 reports no exposure, and targetId stays -1 for items without an
        // id.
        var searchType = 0
        var historyType: Int? = null
        var targetId: Long = -1
        var title: String? = null
        var linkUrl: String? = null
        when (result) {
            is SearchTabItem -> tabChangeListener?.onChangeTab(result.tabIndex)
            is ArticleSearchItem -> {
                title = result.title
                targetId = result.articleId
                historyType = 1
                if (manualClick) {
                    // The lambda opening the in-app screen is handed to runDefaultJump together
                    // with the item's routerUrl.
                    SearchResultBinder.runDefaultJump(result.routerUrl) {
                        ArticleDetailActivity.start(
                            context,
                            ArticleDetailParams(targetId, pageId, title)
                        )
                    }
                    // Marks that the user left through a result, so the next onVisible reports the
                    // search again with source 8.
                    setPendingSource(2)
                    reportCardClick(position, targetId, title, 1, fromH5Search)
                }
                searchType = 1
            }
            is AllResultGuide -> {
                // Guide clicks set searchType 6, which the history check below excludes, so guides
                // are tracked but never saved.
                if (manualClick) {
                    SearchResultBinder.runDefaultJump(result.routerUrl) {
                        GuideNavigator.openGuide(context, result, pageId)
                    }
                    setPendingSource(2)
                }
                title = result.cnName
                targetId = result.guideId
                if (manualClick) {
                    reportCardClick(position, targetId, title, 2, fromH5Search)
                }
                searchType = 6
            }
            is CompanySearchItem -> {
                title = result.showName
                targetId = result.drugId
                searchType = 5
                // The search type depends on CourseLockChecker: a supported drugType keeps 5,
                // otherwise it becomes 10; history type is 3 in both cases.
                val locked = CourseLockChecker.isSupported(result.drugType)
                if (!locked) {
                    searchType = 10
                }
                historyType = 3
                if (manualClick) {
                    SearchResultBinder.runDefaultJump(result.routerUrl) {
                        DrugInstructionActivity.start(
                            context,
                            DrugDetailParams(targetId, pageId)
                        )
                    }
                    setPendingSource(2)
                    reportCardClick(position, targetId, title, result.displayType, fromH5Search)
                    // The history link is the routerUrl with "1810113" replaced by "1810010"; it
                    // is only set on a manual click because only that path saves history.
                    linkUrl = result.routerUrl?.replace("1810113", "1810010")
                }
            }
            is SubjectSearchItem -> {
                // openCourseDetail does its own navigation, tracking and history save; historyType
                // stays null here, so the shared save below does not add a second row.
                if (manualClick) {
                    openCourseDetail(result, position, fromH5Search)
                }
                // The triple only feeds the exposure report; for a course type buildCourseTriple
                // does not handle, searchType is 0 and no exposure is sent.
                val triple = buildCourseTriple(result)
                title = triple.first
                searchType = triple.second
                targetId = triple.third
            }
            is SubjectSearchItem2 -> {
                val id = result.subjectId
                if (manualClick) {
                    // Router.open's result is passed on as shouldSkipSubject, so
                    // reportSubjectClick opens the subject screen only when it is false.
                    val shouldSkip = Router.open(result.routerUrl)
                    reportSubjectClick(result.subjectType, id, result.linkUrl, position, result.subjectTitle, 5, fromH5Search, shouldSkip)
                }
                targetId = id
                searchType = 5
                title = result.subjectTitle
            }
            is FormulaSearchItem -> {
                title = result.name
                targetId = result.formulaId
                // Formulas use searchType 7, which the history check saves only when linkUrl is
                // non-null.
                historyType = 6
                linkUrl = result.linkUrl
                if (manualClick) {
                    SearchResultBinder.runDefaultJump(result.routerUrl) {
                        BaseH5Activity.openH5PageWithTitle(context, result.name, linkUrl)
                    }
                    reportCardClick(position, targetId, title, 7, fromH5Search)
                }
                searchType = 7
            }
            is SearchStudioBean -> {
                title = result.name
                targetId = result.studioId
                historyType = 7
                searchType = 8
                if (manualClick) {
                    SearchResultBinder.runDefaultJump(result.routerUrl) {
                        StudioHomeActivity.start(context, result.studioId)
                    }
                    // Studios report their searchType of 8 directly as the click content type.
                    reportCardClick(position, targetId, title, searchType, fromH5Search)
                }
            }
            is SearchTopicBean -> {
                // Topics only navigate: with no title, id or types set, nothing is tracked, saved
                // or exposed.
                if (manualClick) {
                    SearchResultBinder.runDefaultJump(result.routerUrl) {
                        ArticleTopicDetailActivity.start(
                            context,
                            ArticleTopicDetailParams(result.tid, pageId),
                            result.linkUrl
                        )
                    }
                }
            }
            is SearchBannerBean -> {
                // searchType 9 is set only on a manual click, so banner exposure (which needs
                // searchType above 0) is never reported, and banner history needs a non-null url.
                title = result.title
                historyType = 9
                linkUrl = result.url
                if (manualClick) {
                    SearchResultBinder.runDefaultJump(result.routerUrl) {
                        BaseH5Activity.openH5PageWithTitle(context, "", linkUrl)
                    }
                    searchType = 9
                }
            }
            is SearchRelatedWordItem -> {
                // Opens the search screen with the fragment's current searchWord.
                if (manualClick) {
                    WebNavigator.openSearch(context, searchWord, 0)
                }
            }
            is ColumnSearchItem -> {
                // Columns open through Router.open alone, without a runDefaultJump fallback, and
                // report click type 9.
                title = result.showTitle
                targetId = result.columnId
                searchType = 13
                historyType = 13
                linkUrl = result.routerUrl
                if (manualClick) {
                    Router.open(result.routerUrl)
                    setPendingSource(2)
                    reportCardClick(position, targetId, title, 9, fromH5Search)
                }
            }
            is UserSearchItem -> {
                // Nickname, uid and routerUrl are read through the FansAttentionBean view of the
                // item; users report click type 13.
                val user = result as FansAttentionBean
                title = user.nickname
                targetId = user.uid
                searchType = 12
                historyType = 12
                linkUrl = user.routerUrl
                if (manualClick) {
                    Router.open(user.routerUrl)
                    setPendingSource(2)
                    reportCardClick(position, targetId, title, 13, fromH5Search)
                }
            }
            is PostSearchItem -> {
                // Posts use typeId as the target and report click type 12.
                title = result.title
                targetId = result.typeId
                searchType = 11
                historyType = 11
                linkUrl = result.routerUrl
                if (manualClick) {
                    Router.open(result.routerUrl)
                    setPendingSource(2)
                    reportCardClick(position, targetId, title, 12, fromH5Search)
                }
            }
        }

        if (manualClick) {
            // History is saved only with a historyType, never for guides (6), and for formulas (7)
            // and banners (9) only with a link. For example, a banner with a null url is skipped.
            if (historyType != null && searchType != 6 && ((searchType != 7 && searchType != 9) || linkUrl != null)) {
                SearchHistory.saveAndNotify(scanDao, title, searchType, targetId, historyType, linkUrl)
            }
        } else {
            // Exposure needs a host, a searchType above 0 and a SearchItem; fromH5Search is sent
            // as isAccurate, which is true for the exact-match header.
            val h = host
            if (h != null && searchType > 0 && result is SearchItem) {
                MainSearchAnalytics.exposureSearchResult(
                    context, h.getInputKeyword(), h.getSearchType(), h.getSearchSource(), h.getMode(),
                    searchWord, h.getPageSize(), searchQuantity = nextCursor, contentId = targetId,
                    contentName = title, contentType = result.contentType, isAccurate = fromH5Search
                )
            }
        }
    }

    /**
     * Router.open runs first for every type. Type 10 is handed to reportSubjectClick with history
     * type 4, and types other than 1, 10 and 13 stop right after the router call.
     */
    fun openCourseDetail(item: SubjectSearchItem, position: Int, fromH5Search: Boolean) {
        val skipped = Router.open(item.routerUrl)
        val type = item.type
        if (type != 1) {
            if (type == 10) {
                reportSubjectClick(
                    item.subjectType, item.subjectId, item.linkUrl, position,
                    item.title, 4, fromH5Search, skipped
                )
                return
            }
            if (type != 13) {
                return
            }
        }
        val courseItem = item.title
        val targetId = item.typeId
        val clickType: Int
        val statsType: Int
        // Type 1 reports click type 4 and saves history type 2; type 13 reports 6 and saves 4.
        if (type == 1) {
            clickType = 4
            statsType = 2
        } else {
            clickType = 6
            statsType = 4
        }
        // The course screen is started only when Router.open returned false.
        if (!skipped) {
            CourseDetailActivity.start(
                context, CourseDetailArg(type, targetId, moduleId)
            )
        }
        setPendingSource(2)
        reportCardClick(position, targetId, courseItem, clickType, fromH5Search)
        // Course history is saved here with history type 4, which is why handleResultClick leaves
        // historyType null for these items.
        SearchHistory.saveAndNotify(scanDao, courseItem, statsType, targetId, 4)
    }

    /**
     * Mirrors the branches of openCourseDetail for exposure: type 10 gives (title, 5, subjectId),
     * 1 gives (title, 4, typeId), 13 gives (title, 6, typeId), and any other type gives ("", 0,
     * 0).
     */
    fun buildCourseTriple(item: SubjectSearchItem): Triple<String, Int, Long> {
        val type = item.type
        if (type != 1) {
            if (type == 10) {
                val title = item.title ?: ""
                val subjectId = item.subjectId
                return Triple(title, 5, subjectId)
            }
            if (type != 13) {
                return Triple("", 0, 0L)
            }
        }
        val courseTitle = item.title ?: ""
        val clickType = if (type == 1) 4 else 6
        return Triple(courseTitle, clickType, item.typeId)
    }

    fun reportSubjectClick(
        subjectType: Int,
        subjectId: Long,
        linkUrl: String?,
        position: Int,
        itemName: String?,
        clickType: Int,
        fromH5Search: Boolean,
        shouldSkipSubject: Boolean
    ) {
        // The subject screen opens only when the router did not already handle the link.
        if (!shouldSkipSubject) {
            SubjectDetailLoader.openSubjectDetail(
                activity,
                subjectType,
                SubjectDetailParams(subjectId, moduleId)
            )
        }
        setPendingSource(2)
        // The click is always reported with content type 5; the clickType argument is used only as
        // the history type.
        reportCardClick(position, subjectId, itemName, 5, fromH5Search)
        // The link and subject type are packed into a SearchSubjectBean whose string form becomes
        // the history link; history is saved with search type 3.
        val item = SearchSubjectBean()
        item.linkUrl = linkUrl
        item.subjectType = subjectType
        SearchHistory.saveAndNotify(
            scanDao, itemName, 3, subjectId, clickType, SearchHistory.toStringOrNull(item)
        )
    }

    // The reported position counts only the items after the nearest section header before the index.
    fun reportCardClick(
        index: Int,
        targetId: Long,
        targetName: String?,
        click: Int,
        fromH5Search: Boolean
    ) {
        val h = host
        if (h == null) return
        // The index is first made one-based, then reduced by the number of headers before it. For
        // example, with headers [0, 4] and index 6, the last header below 6 is at list slot 1, so
        // the position is 7 minus 2, giving 5. The exact-match header passes -2, which no header
        // is below, so it reports -1.
        var position = index + 1
        if (headerPositions.isNotEmpty()) {
            var it = headerPositions.size - 1
            while (it > -1) {
                if (headerPositions[it] < index) {
                    position -= it + 1
                    break
                }
                it--
            }
        }
        MainSearchAnalytics.trackClickSearchResult(
            context, h.getInputKeyword(), h.getSearchType(), h.getSearchSource(), h.getMode(),
            searchWord, h.getPageSize(), searchQuantity = nextCursor, clickSearchLocation = position,
            contentId = targetId, contentName = targetName, contentType = click, isAccurate = fromH5Search
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is taken from the attached context, so it is only set when the activity
        // implements SearchHost.
        if (context is SearchHost) {
            host = context
        }
    }

    /**
     * Lazy loading simply runs the visibility path.
     */
    override fun loadData() {
        onVisible()
    }

    /**
     * Returns true only when the word changed and a new load started; the same word leaves the
     * current results and returns false.
     */
    override fun updateSearchWord(word: String): Boolean {
        if (word == searchWord) return false
        searchWord = word
        showLoadingView()
        loadSearchResults(searchWord)
        return true
    }

    override fun onVisible() {
        val h = host
        // A changed associate word starts a load, and the callback then reports; otherwise any
        // pending report is sent now.
        if (h == null || updateSearchWord(h.getAssociateWord())) return
        var source: Int? = null
        // Returning after leaving through a result reports with source 8 instead of the host's
        // source.
        if (pendingSource == 2) {
            source = 8
        }
        reportSearchResult(source)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The tab switcher comes from the parent fragment only when it implements IChangeTab.
        if (parentFragment is IChangeTab) {
            tabChangeListener = parentFragment as IChangeTab
        }
        binding = FragSearchBaseListBinding.bind(inflater.inflate(R.layout.frag_search_base_list, container, false))
        srlBinding = RefreshListBinding4.bind(binding.clContent)
        // The tab pages' list lies over this one, empty; hidden, it leaves the touches to this list.
        binding.clContent.findViewById<View>(R.id.srlRefresh).visibility = View.GONE
        return binding.root
    }

    override fun onDestroyView() {
        tabChangeListener = null
        // Pairs with the register call at the end of onViewCreated, so no events reach a destroyed
        // view.
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }

    override fun onDetach() {
        // Clearing the host makes every later reporting call return early.
        host = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPlaceholderView(binding.clContent)
        // Pull-to-refresh is disabled; new results arrive only through loadSearchResults.
        srlBinding.refreshLayout.setEnableRefresh(false)
        val recyclerView = srlBinding.recyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.getContext()))
        // The adapter gets the shared resultItems, both click listeners, loadMoreController, and
        // an exposure lambda that calls reportItemExposure for each reported item.
        searchadapter = SearchResultAdapter(
            getActivity(),
            resultItems,
            itemClickListener,
            itemViewListener,
            loadMoreController
        ) { id, name, type -> reportItemExposure(recyclerView, id, name, type) }

        // The exact-match label header is inflated once and kept in topTitleBinding; the load
        // callback fills it and adds it back if the adapter lost it.
        val headerLayout = LayoutInflater.from(recyclerView.getContext())
            .inflate(R.layout.layout_search_result_label, recyclerView, false)
        val labelBinding = ImageTextBinding4.bind(headerLayout)
        labelBinding.textView1.setOnClickListener { v ->
            onSearchSubmit(recyclerView, labelBinding, v)
        }
        topTitleBinding = labelBinding
        headerLayout?.let { searchadapter.setHeaderView(it) }

        val topDivider = LinearDividerDecoration.Builder(recyclerView.getContext())
            .setDividerSize(ViewUtil.dp2px(10))
            .setColorRes(R.color.ffffffff)
            .setFilter { parent, v -> isTopDividerItem(parent, v) }
            .build()
        recyclerView.addItemDecoration(topDivider)

        val bottomDivider = LinearDividerDecoration.Builder(recyclerView.getContext())
            .setDividerSize(dpToPxInt(8))
            .setIncludeEdges(true)
            .setColorRes(R.color.ffe6f6fb)
            .setFilter { parent, v -> isBottomDividerItem(parent, v) }
            .build()
        recyclerView.addItemDecoration(bottomDivider)

        recyclerView.setAdapter(searchadapter)
        RecyclerViewUtils.disableItemAnimations(recyclerView)
        // Any scroll state other than idle (0) hides the soft keyboard in the hosting search
        // activity.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != 0) {
                    (activity as GlobalSearchActivityNew).hideKeyboard()
                }
            }
        })

        setRetryListener { v -> onSearchMoreClick(v) }
        binding.bg.setOnClickListener { v -> onSearchBoxClick(v) }
        // Registered last, after the adapter exists, because the follow-event handlers call
        // notifyItemChanged on it.
        EventBusHelper.register(this)
    }

    // The adapter's header view shifts adapter positions by one against the item list.
    fun toItemPosition(position: Int): Int {
        var index = position
        if (this::searchadapter.isInitialized && searchadapter.getHeaderView() != null) {
            index--
        }
        return index
    }

    /**
     * For example, with the header set, item 3 becomes adapter position 4; without a header the
     * index is unchanged.
     */
    fun toAdapterPosition(position: Int): Int {
        var index = position
        if (this::searchadapter.isInitialized && searchadapter.getHeaderView() != null) {
            index++
        }
        return index
    }

    /**
     * Drives follow requests for user rows: onStart and onError toggle the row's loading flag, and
     * onSuccess stores the new focusStatus and then passes it on.
     */
    private val focusHelper: FocusRequestHelper<UserSearchItem> =
        FocusRequestHelper<UserSearchItem>(this, object : BaseRequestPresenter.RequestCallback<UserSearchItem> {
            override fun onStart(item: UserSearchItem) {
                setItemLoading(item, true)
            }

            override fun onError(item: UserSearchItem) {
                setItemLoading(item, false)
            }

            override fun onSuccess(item: UserSearchItem, newState: Int) {
                item.focusStatus = newState
                setItemLoading(item, false)
                syncFocusStatus(item)
            }

            private fun setItemLoading(item: UserSearchItem, loading: Boolean) {
                item.isLoading = loading
                // The row is found by indexOf and shifted past the header; the redraw is posted to
                // the UI thread.
                notifyItemChanged(toAdapterPosition(resultItems.indexOf(item)))
            }
        })

    private fun syncFocusStatus(item: UserSearchItem) {
        // Sends the status on through focusHelper, tagged with its identity; onUserFollowEvent
        // skips events carrying that identity.
        focusHelper.sendIfNeed(item.uid, item.focusStatus, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserFollowEvent(event: FocusEvent) {
        // Skips events sent by this fragment's own focusHelper, which already updated the row.
        if (event.senderId == focusHelper.identityHash) return
        for (i in resultItems.indices) {
            val item = resultItems[i]
            // Only the first row with the same uid is checked, and it is redrawn only when its
            // status actually differs.
            if (item is UserSearchItem && item.uid == event.uid) {
                if ((item as FansAttentionBean).focusStatus != event.status) {
                    item.focusStatus = event.status
                    notifyItemChanged(toAdapterPosition(i))
                }
                break
            }
        }
    }

    /**
     * Shares resultItems with the adapter, and its change callbacks give item positions, which are
     * converted before redrawing; the label string is passed as given.
     */
    val loadMoreController: AttentionBinder<SearchItem> =
        AttentionBinder<SearchItem>(
            this,
            "主搜索-专栏搜索结果页",
            resultItems,
            object : app.attention.AttentionListener<SearchItem> {
                override fun onItemChanged(position: Int) {
                    notifyItemChanged(toAdapterPosition(position))
                }
            }
        )

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onColumnFollowEvent(event: FocusEvent3) {
        // Acts only when loadMoreController.isPositionLoading accepts the event's source.
        if (!loadMoreController.isPositionLoading(event.source)) return
        var i = 0
        val size = resultItems.size
        while (i < size) {
            val item = resultItems[i]
            if (item is ColumnSearchItem && item.columnId == event.columnId) {
                val attention = item.isAttention
                val targetAttention = event.status == 1
                // Updates the first column with the same id whose attention state differs, then
                // returns after that single change.
                if (attention != targetAttention) {
                    item.setAttention(event.status)
                    notifyItemChanged(toAdapterPosition(i))
                    return
                }
            }
            i++
        }
    }

    private fun setPendingSource(source: Int) {
        pendingSource = source
    }

    private fun reportSearchResult(source: Int? = null) {
        val h = host
        // Reports only for a visible fragment whose type matches the host's current tab and only
        // while a report is pending. The flag is reset before tracking, so each load or return is
        // reported once.
        if (h == null || !userVisibleHint || h.getCurrentSearchType() != getSourceType() || pendingSource == 0) return
        setPendingSource(0)
        // Without an explicit source, the host's own search source is used.
        val s = source ?: h.getSearchSource()
        MainSearchAnalytics.trackSearch(
            context, h.getInputKeyword(), h.getSearchType(), s, h.getMode(),
            searchWord, h.getPageSize(), searchQuantity = nextCursor
        )
    }

    /**
     * Called by the adapter's exposure lambda; does nothing without a host.
     */
    private fun reportItemExposure(recyclerView: RecyclerView, targetId: Long, targetName: String?, targetType: Int) {
        host?.let {
            MainSearchAnalytics.exposureSearchResult(
                recyclerView.getContext(), it.getInputKeyword(), it.getSearchType(), it.getSearchSource(), it.getMode(),
                searchWord, it.getPageSize(), searchQuantity = nextCursor, contentId = targetId,
                contentName = targetName, contentType = targetType
            )
        }
    }

    fun loadSearchResults(keyword: String, domain: Int = 6) {
        // Pauses the page timer before the new request goes out.
        pausePageTimer()
        // The request is tied to the fragment lifecycle, and the domain name comes from
        // getSourceType; the domain argument only goes to ApiCallback.
        bindLifecycle(ApiClient.getInstance().getContentService().mainSearch(ResourceQuery(SearchResultBinder.domainTypeToName(getSourceType()), keyword)))
            .subscribe(SearchResultCallback(domain, this, keyword))
    }

    fun notifyItemChanged(position: Int) {
        // Posted to the UI thread because follow callbacks and events may come from other threads.
        ThreadUtils.runOnUiThread({ searchadapter.notifyItemChanged(position) })
    }

    /**
     * Nested class holding the fragment and the keyword the request was made for, so a late
     * response can be matched against the current word.
     */
    class SearchResultCallback(domain: Int, private val fragment: SearchResultFragment, private val keyword: String) : ApiCallback<ApiResponse2<SearchResults>>(domain, fragment) {
        override fun onFailure(message: String, code: Int) {
            super.onFailure(message, code)
            // A failure still counts as a finished load: it marks a pending report with nextCursor
            // -1 and tries to report it.
            fragment.setPendingSource(1)
            fragment.nextCursor = -1
            fragment.reportSearchResult()
        }

        override fun onSuccess(response: ApiResponse2<SearchResults>) {
            // A response for an older word is dropped, so fast typing cannot overwrite newer
            // results.
            if (fragment.searchWord != keyword) {
                LogUtils.log("搜索词不一致，搜索结果丢弃！！！\n本次请求搜索词 = $keyword\n当前搜索词 = ${fragment.searchWord}")
                return
            }
            // Both lists are emptied and the count reset before refilling, so an empty or null
            // body leaves no stale rows.
            fragment.resultItems.clear()
            fragment.headerPositions.clear()
            fragment.nextCursor = 0
            val results = response.body
            // Results are built from the body, filtered by the host's domains.
            val parsedItems = results?.buildResultList(fragment.host?.getDomains())
            if (!parsedItems.isNullOrEmpty()) {
                fragment.resultItems.addAll(parsedItems)
                fragment.nextCursor = results.total
                fragment.headerPositions.addAll(results.titleList)
                // Items with a total of 0 or less still fall back to the no-result footer.
                if (fragment.nextCursor <= 0) {
                    fragment.restoreSuccessView()
                } else {
                    fragment.showPlaceholderView()
                    RefreshStateHelper.updateRefreshState(
                        fragment.srlBinding.refreshLayout, true, results.isEnd, results.isEnd
                    )
                    // The footer group is hidden unless the results are complete and hold at most
                    // 6 items, and then it is shown only when the last item is a related-word row.
                    // For example, 4 items with isEnd true ending in a SearchRelatedWordItem show
                    // it.
                    if (!results.isEnd || parsedItems.size > 6 || parsedItems.size <= 0) {
                        fragment.binding.gpFooter.setVisibility(View.GONE)
                    } else if (parsedItems[parsedItems.size - 1] is SearchRelatedWordItem) {
                        fragment.binding.gpFooter.setVisibility(View.VISIBLE)
                    }
                    val imageView = fragment.topTitleBinding.ivExactCover
                    val labelView = fragment.topTitleBinding.tvTopTitle
                    val exactSearch = results.exactSearch
                    if (exactSearch != null) {
                        // A missing domain counts as "1", and the data is parsed into a banner for
                        // display and an item for clicks.
                        val typeStr = exactSearch.domain ?: "1"
                        val dataStr = exactSearch.data.toString()
                        val pair = SearchResultBinder.parseSearchBean(typeStr, dataStr)
                        val context = fragment.context
                        if (context != null) {
                            val labelText = SearchResultBinder.getDomainTypeLabel(context, typeStr)
                            val domainType = typeStr.toInt()
                            val banner = pair.first
                            val imageUrl = banner.getImg()
                            // An http image URL shows the image and hides the text label; any
                            // other value shows the label with the icon span.
                            if (AppTextUtils.isHttpUrl(imageUrl)) {
                                labelView.setVisibleOrGone(false)
                                imageView.setVisibleOrGone(true)
                                imageView.setOnClickListener { v ->
                                    fragment.handleResultClick(pair.second, -2, true, true)
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                }
                                imageView.loadImage(imageUrl, fragment)
                            } else {
                                labelView.setVisibleOrGone(true)
                                imageView.setVisibleOrGone(false)
                                // Domain 9 shows the banner's remark, or the free-course string
                                // when there is none, in place of the domain label.
                                val resolvedText = if (domainType == 9) {
                                    (pair.second as? SearchBannerBean)?.remark ?: fragment.getString(R.string.str_free_course)
                                } else {
                                    labelText
                                }
                                labelView.setText(fragment.createLabelSpan(resolvedText, banner.getTitle()))
                                labelView.setOnClickListener { v ->
                                    fragment.handleResultClick(pair.second, -2, true, true)
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                }
                            }
                            // With manualClick false the header item is reported as exposed, at
                            // position 0, as soon as it is shown.
                            fragment.handleResultClick(pair.second, 0, false, true)
                        }
                    } else {
                        labelView.setVisibleOrGone(false)
                        imageView.setVisibleOrGone(false)
                    }
                    fragment.topTitleBinding.textView2.setText(keyword)
                    // Adds the header back if the adapter lost it.
                    if (fragment.searchadapter.getHeaderView() == null) {
                        fragment.searchadapter.setHeaderView(fragment.topTitleBinding.root)
                    }
                    val relatedWords = results.relatedWord?.list
                    if (!relatedWords.isNullOrEmpty()) {
                        fragment.searchadapter.setSearchWords(relatedWords)
                    }
                    // Each new result set starts at the top.
                    fragment.srlBinding.recyclerView.scrollToPosition(0)
                }
            } else {
                fragment.restoreSuccessView()
            }
            // The whole list is redrawn in every branch, including the empty one.
            fragment.srlBinding.recyclerView.getAdapter()?.notifyDataSetChanged()
            // The load is marked as pending and reported now if this tab is the visible, current
            // one; otherwise onVisible reports it later.
            fragment.setPendingSource(1)
            fragment.reportSearchResult()
        }
    }
}
