/*
 * Shows the subscribed-columns feed as a paged list in which each column becomes a title row, its
 * first few content rows and, when some are held back, a footer row. Each page from
 * querySubscribeChannel passes through extractList into the shared items list. The rows held back
 * go into cacheBean.columnMoreMap, which the adapter also receives. cacheBean survives view
 * recreation and saved state, carrying the rows, the next page number and a hasMore flag that
 * onResume uses to start the first load. Load results are passed to the parent fragment's header
 * when the parent implements IRecommendHeaderCallback.
 */
package cn.org.dalrifen.solterex.home.channel.attention.feed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import api.ApiClient
import io.reactivex.Observable
import ext.dpToPxInt
import app.decoration2.LinearDividerDecoration
import app.device.ApiResponse2
import app.network.body.PagedRequest
import cache.HomeSubscribeAdapter
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.home.channel.header.FeedsFragment
import cn.org.dalrifen.solterex.home.channel.recommend.header.IRecommendHeaderCallback
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.view.fragment.BaseListFragment

/**
 * @Description 首页 -- 专栏关注  ||  专栏关注-专栏列表
 */
class AttentionFeedFragment : BaseListFragment<IHomeSubscribe, TopicFeedData, PageResult<TopicFeedData>>(), FeedsFragment {
    override fun getFirstPageIndex(): Int = 1

    /**
     * The adapter gets the same columnMoreMap instance that extractList fills, so entries added by
     * later pages reach it without rebuilding the adapter.
     */
    override fun createAdapter(): BaseListAdapter<IHomeSubscribe> =
        HomeSubscribeAdapter(this, items, cacheBean.columnMoreMap)

    override fun createCall(page: Int): Observable<ApiResponse2<PageResult<TopicFeedData>>> =
        ApiClient.getInstance().getContentService().querySubscribeChannel(PagedRequest(page))

    /**
     * Flattens each column into rows in this order: title, up to expandNum content rows, then a
     * footer if rows remain. A column with 5 contents and expandNum 3 gives title, 3 rows and a
     * footer, and contents 3 and 4 go into columnMoreMap under its typeId. With expandNum 5 or
     * more, all 5 rows are added and there is no footer. A null or empty page returns null, not an
     * empty list.
     */
    override fun extractList(list: List<TopicFeedData>?): List<IHomeSubscribe>? {
        //处理数据嵌套问题
        if (list.isNullOrEmpty()) {
            return null
        }
        val result = ArrayList<IHomeSubscribe>()
        list.forEach {
            //添加 标题
            val header = HomeSubscribeColumnTile.fromTopicFeedData(it)
            result.add(header)

            val contentList = it.contentList
            if (!contentList.isNullOrEmpty()) {
                val expandNum = it.expandNum
                val size = contentList.size
                if (expandNum < size) {
                    //添加展开内容
                    result.addAll(contentList.subList(0, expandNum))
                    //添加 展开图标
                    val footer = HomeSubscribeColumnFooter(it.typeId)
                    result.add(footer)
                    //缓存隐藏的数据
                    cacheBean.columnMoreMap[it.typeId] = contentList.subList(expandNum, size)
                } else {
                    result.addAll(contentList)
                }
            }
        }
        return result
    }

    override fun computeNextPage(
        response: ApiResponse2<PageResult<TopicFeedData>>,
        page: Int
    ): Int {
        // Records the next page in cacheBean so restoreCache can resume paging from it after the
        // view or state is rebuilt.
        val nextPage = super.computeNextPage(response, page)
        cacheBean.cacheVersion = nextPage
        return nextPage
    }

    private var recommendHeader: IRecommendHeaderCallback? = null

    override fun configureRecyclerView(recyclerView: RecyclerView) {
        super.configureRecyclerView(recyclerView)

        // Draws an 8dp gap above each column title row except the first, as decided by
        // isColumnHeaderDecoration.
        recyclerView.addItemDecoration(
            LinearDividerDecoration.Builder(context)
                .setDividerSize(8.dpToPxInt())
                .setColorRes(R.color.color_F7F8FA)
                .setFilter(::isColumnHeaderDecoration)
                .setIncludeEdges(true)
                .build()
        )

        // Draws a thin inset line only between two adjacent content rows, as decided by
        // isSubscribeItemDecoration.
        recyclerView.addItemDecoration(
            LinearDividerDecoration.Builder(context)
                .setColorRes(R.color.color_EEEF5)
                .setPaddingStart(16)
                .setPaddingEnd(16)
                .setFilter(::isSubscribeItemDecoration)
                .build()
        )
    }

    private fun isColumnHeaderDecoration(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound report NO_POSITION; they get no divider instead of
        // an out-of-range lookup in items.
        if (position == RecyclerView.NO_POSITION) {
            return false
        }
        return items[position] is HomeSubscribeColumnTile && position != 0//第一个无上面的间隔
    }

    private fun isSubscribeItemDecoration(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return false
        }
        // True only when this row and the next are both content rows, so no line appears under the
        // last row before a footer, a title or the end of the list.
        if (items[position] is HomeSubscribeItemBean) {
            val nextIndex = position + 1
            return nextIndex in items.indices && items[nextIndex] is HomeSubscribeItemBean
        } else {
            return false
        }

    }

    override val isCollapsible: Boolean = false

    override fun onHeaderOffsetChanged(offset: Int) {
    }

    fun onHeaderChanged(animate: Boolean) {
    }

    override fun reloadList() {
        reloadData()
    }

    override fun refreshIfVisible() {
        loadFirstPage()
    }

    override fun refreshContent() {
        loadFirstPage()
    }

    fun onHidden() {
    }

    override fun scrollListToTop() {
        //返回顶部
        srlbinding.recyclerView.layoutManager?.apply {
            scrollToPosition(0)
        }
    }

    /**
     * Holds the rows, the hidden rows, the next page and hasMore. After restoreCache its items
     * field points at the same list as the fragment's items.
     */
    private lateinit var cacheBean: HomeSubscribeCacheBean

    /**
     * Runs on every view creation. A saved bundle replaces cacheBean; without one, a cacheBean
     * kept from an earlier view of this fragment is reused. Only the very first call builds a new
     * one, with page 1, hasMore true and items as its list.
     */
    fun restoreCache(savedInstanceState: Bundle?) {
        savedInstanceState?.apply {
            getParcelable<HomeSubscribeCacheBean>("cacheBean")?.let { cacheBean = it }
        }

        if (!::cacheBean.isInitialized) {
            cacheBean = HomeSubscribeCacheBean(
                1,
                true, items, mutableMapOf()
            )
        } else {
            // The copy is taken before clearing because cacheBean.items may be the very same list
            // as items, and clearing first would empty the rows being restored. Afterwards both
            // fields point at one list again and paging continues from the saved page.
            val restored = cacheBean.items?.toList()
            items.clear()
            restored?.let { items.addAll(it) }
            cacheBean.items = items
            page = cacheBean.cacheVersion
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving cacheBean as a Parcelable carries the rows, hidden rows and page across
        // instance-state recreation.
        outState.putParcelable("cacheBean", cacheBean)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //恢复缓存数据,一定要在父类调用onViewCreated 之前
        restoreCache(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)

        // Null when the parent does not implement IRecommendHeaderCallback, in which case header
        // updates are skipped.
        recommendHeader = parentFragment as? IRecommendHeaderCallback

        wrapListInLayout()
        setPlaceholderView(srlbinding.recyclerView)
    }

    /**
     * Moves the RecyclerView from whatever parent it has into contentFrame and makes it fill that
     * frame. The removeView step is needed because Android throws when adding a view that still
     * has a parent.
     */
    private fun wrapListInLayout() {
        val rootContainer = binding.contentFrame
        rootContainer.removeAllViews()

        val listContainer = srlbinding.recyclerView
        (listContainer.parent as? ViewGroup)?.removeView(listContainer)

        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        rootContainer.addView(listContainer, lp)
    }

    fun updateHeaderLoading(isLoading: Boolean, isEnd: Boolean) {
        recommendHeader?.resetUI(isLoading, isEnd, null)
    }

    override fun onLoadError(
        errorMessage: String,
        errorCode: Int,
        isFirstPage: Boolean
    ) {
        super.onLoadError(errorMessage, errorCode, isFirstPage)
        // isLoading mirrors isFirstPage on both success and error, and an error never marks the
        // list as ended.
        updateHeaderLoading(isLoading = isFirstPage, isEnd = false)
    }

    override fun onLoadSuccess(
        value: ApiResponse2<PageResult<TopicFeedData>>,
        isFirstPage: Boolean
    ) {
        super.onLoadSuccess(value, isFirstPage)
        // A missing body is treated as the end of the list.
        updateHeaderLoading(isLoading = isFirstPage, isEnd = value.body?.isEnd ?: true)
    }

    override fun onDestroyView() {
        // Drops the parent reference so a destroyed view no longer calls into it.
        recommendHeader = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // hasMore is true only in a freshly built cacheBean, or as it was saved. The first resume
        // starts a load and clears the flag, so later resumes do not reload.
        if (cacheBean.hasMore) {
            loadData()
            cacheBean.hasMore = false
        }
    }
}
