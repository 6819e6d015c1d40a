/*
 * Shows a paged feed of topic columns, flattening each page of TopicFeedData into column tiles,
 * content items and "more" footers. The flattened list and paging position live in a
 * HomeSubscribeCacheBean, which is saved as a parcelable and restored in onViewCreated before the
 * base class sets up the view, so a recreated fragment keeps its list and page. Load results and
 * errors are passed to a header callback taken from the parent fragment. Scrolling hides an icon
 * owned by the grandparent fragment, and it shows again when scrolling goes idle or 500 ms after
 * the last offset change.
 */
package cn.org.dalrifen.solterex.home.channel.attention.feed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.decoration2.LinearDividerDecoration
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.home.activity.IHomeActivityIcon
import cn.org.dalrifen.solterex.home.channel.header.IChannelFeed
import cn.org.dalrifen.solterex.home.channel.recommend.header.IRecommendHeaderCallback
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.ListBodyV2
import cn.org.dalrifen.solterex.network.kt.ListData2
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.fragment.BaseListDataFragment
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration
import io.reactivex.Observable

class HomeTabAttentionListFragment : BaseListDataFragment<IHomeSubscribe, TopicFeedData, ListData2<TopicFeedData>>(), IChannelFeed {
    private var headerCallback: IRecommendHeaderCallback? = null

    /**
     * Set only in onViewCreated, and read by initAdapter, getStart, transformList and onResume, so
     * any of these running earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var cacheBean: HomeSubscribeCacheBean

    override fun refreshStart(): Int = 1

    override fun addItemDecoration(recyclerView: RecyclerView) {
        super.addItemDecoration(recyclerView)
        // Draws an 8dp colorf8 gap only where the filter returns true, that is above every column
        // tile except one at position 0.
        recyclerView.addItemDecoration(
                LinearDividerDecoration.Builder(context)
                        .setDividerSize(8.getDp())
                        .setColorRes(R.color.colorf8)
                        .setFilter { parent, itemView -> isColumnTileNotFirst(parent, itemView) }
                        .setIncludeEdges(true)
                        .build())

        // Draws a thin divider, padded 16 on each side, under a content item only when the next
        // row is also a content item.
        recyclerView.addItemDecoration(
                MyLinearDividerDecoration.Builder(context)
                        .setColor(R.color.c_eeeeee)
                        .setPaddingRightOrBottom(16)
                        .setPaddingLeftOrTop(16)
                        .setListener { parent, itemView -> hasItemBelow(parent, itemView) }
                        .builder())
    }

    /**
     * Uses the adapter position directly as an index into dataList; NO_POSITION, for a view no
     * longer bound to an item, gets no gap.
     */
    private fun isColumnTileNotFirst(parent: RecyclerView, itemView: View): Boolean {
        val pos = parent.getChildAdapterPosition(itemView)
        if (pos == RecyclerView.NO_POSITION) {
            return false
        }
        return dataList[pos] is HomeSubscribeColumnTile && pos != 0
    }

    /**
     * With rows [tile, item, item, footer], only position 1 gets a divider, because position 2 is
     * followed by a footer; the range check stops the last row from reading past the end.
     */
    private fun hasItemBelow(parent: RecyclerView, itemView: View): Boolean {
        val pos = parent.getChildAdapterPosition(itemView)
        if (pos == RecyclerView.NO_POSITION) {
            return false
        }
        if (dataList[pos] is HomeSubscribeItemBean && pos + 1 in 0 until dataList.size) {
            return dataList[pos + 1] is HomeSubscribeItemBean
        }
        return false
    }

    override fun onRefresh() {
        refresh()
    }

    override fun onRetry() {
        refresh()
    }

    override fun getObservable(page: Int): Observable<Result<ListData2<TopicFeedData>>> =
            ApiManager.getInstance().ktServiceV2.getTopicFeedList(ListBodyV2(page))

    /**
     * Stores the page start in the cache bean so that a restored fragment continues paging from it
     * (see pageIndex in onViewCreated).
     */
    override fun getStart(t: Result<ListData2<TopicFeedData>>, page: Int): Int {
        val start = super.getStart(t, page)
        cacheBean.cacheVersion = start
        return start
    }

    override fun onLoadMore() {
        loadMore()
    }

    /**
     * The adapter shares the bean's columnMoreMap, so it can reach the items that transformList
     * holds back behind each footer.
     */
    override fun initAdapter(): BaseListAdapterKT<IHomeSubscribe> =
            HomeTabAttentionAdapter(this, dataList, cacheBean.columnMoreMap)

    override fun onHomeTabClick() {

    }

    override fun scrollToTop() {
        srlbinding.rvList.layoutManager?.scrollToPosition(0)
    }

    // Each column becomes a title tile, its first expandNum items and, when more exist, a footer;
    // the remaining items are kept in the cache bean for later expansion.
    override fun transformList(list: List<TopicFeedData>?): List<IHomeSubscribe>? {
        // Null or empty input returns null, not an empty list.
        if (list.isNullOrEmpty()) {
            return null
        }
        val result = ArrayList<IHomeSubscribe>()
        for (data in list) {
            result.add(HomeSubscribeColumnTile.fromTopicFeedData(data))
            val contentList = data.contentList
            if (!contentList.isNullOrEmpty()) {
                val expandNum = data.expandNum
                val size = contentList.size
                // With expandNum 3 and 5 items: tile, items 0 to 2, footer, and map[typeId] =
                // items 3 to 4, a subList view of contentList; if expandNum is at least the size,
                // all items are added with no footer. A negative expandNum makes subList throw,
                // and a repeated typeId replaces the earlier map entry.
                if (expandNum < size) {
                    result.addAll(contentList.subList(0, expandNum))
                    val typeId = data.typeId
                    result.add(HomeSubscribeColumnFooter(typeId))
                    cacheBean.columnMoreMap[typeId] = contentList.subList(expandNum, size)
                    continue
                }
                result.addAll(contentList)
            }
        }
        return result
    }

    override fun onLoadDataSuccess(t: Result<ListData2<TopicFeedData>>, isRefresh: Boolean) {
        super.onLoadDataSuccess(t, isRefresh)

        // A missing body counts as the end of the list.
        val listData = t.body as ListData2<*>?
        val isEnd = listData?.isEnd ?: true
        resetHeaderUi(isRefresh, isEnd)
    }

    override fun onLoadDataError(msg: String, code: Int, isRefresh: Boolean) {
        super.onLoadDataError(msg, code, isRefresh)

        // Errors always report the list as not ended.
        resetHeaderUi(isRefresh, false)
    }

    private fun resetHeaderUi(isRefresh: Boolean, isEnd: Boolean) {
        headerCallback?.resetUI(isRefresh, isEnd, null)
    }

    override fun onDestroyView() {
        // Drops any scheduled icon show so that it cannot run against a destroyed view, and
        // releases the parent's callback.
        srlbinding.rvList.removeCallbacks(iconRunnable)
        headerCallback = null
        super.onDestroyView()
    }

    override fun onHidden(hidden: Boolean) {

    }

    override fun pvEnable(): Boolean = false

    override fun onResume() {
        super.onResume()

        // The flag is stored in the saved bean, so onFirstUserVisible runs once per bean and does
        // not run again after a restore.
        if (cacheBean.isFirstShow) {
            onFirstUserVisible()
            cacheBean.isFirstShow = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The key must match the one read in onViewCreated.
        outState.putParcelable("cacheBean", cacheBean)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedInstanceState?.getParcelable<HomeSubscribeCacheBean>("cacheBean")?.let {
            cacheBean = it
        }
        // In a new bean, items is dataList itself, so saving captures the live list. A reused
        // bean's items is snapshotted with toList before dataList is cleared, because it may be
        // dataList itself and clearing would lose the contents. Items is then pointed back at
        // dataList.
        if (!::cacheBean.isInitialized) {
            cacheBean = HomeSubscribeCacheBean(1, true, dataList, LinkedHashMap())
        } else {
            val items = cacheBean.items?.toList()
            dataList.clear()
            items?.let { dataList.addAll(it) }
            cacheBean.items = dataList
            pageIndex = cacheBean.cacheVersion
        }

        super.onViewCreated(view, savedInstanceState)
        if (parentFragment is IRecommendHeaderCallback) {
            headerCallback = parentFragment as IRecommendHeaderCallback
        }

        // The RecyclerView is removed from its current parent before being added full size (-1 is
        // MATCH_PARENT) to flRoot, since addView throws for a view that already has a parent.
        binding.flRoot.removeAllViews();
        srlbinding.rvList.run {
            (parent as? ViewGroup)?.removeView(this)
            binding.flRoot.addView(this, FrameLayout.LayoutParams(-1, -1))
        }
        setContentView(srlbinding.rvList)

        // The icon shows only in the idle state; dragging or settling hides it.
        srlbinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                updateActivityIcon(newState == RecyclerView.SCROLL_STATE_IDLE)
            }
        })
    }

    /**
     * Each offset hides the icon and restarts a 500 ms timer, because updateActivityIcon first
     * removes the pending runnable; offsets at 0 and 300 ms therefore show the icon at 800 ms.
     */
    override fun onVerticalOffset(verticalOffset: Int) {
        updateActivityIcon(false)
        srlbinding.rvList.postDelayed(iconRunnable, 500)
    }

    /**
     * A single lazy instance, so removeCallbacks can find the exact Runnable that was posted.
     */
    private val iconRunnable by lazy {
        Runnable {
            updateActivityIcon(true)
        }
    }

    /**
     * Cancels any pending delayed show first, so an explicit call overrides a scheduled one;
     * nothing happens unless the grandparent fragment implements IHomeActivityIcon.
     */
    private fun updateActivityIcon(iconShow: Boolean) {
        srlbinding.rvList.removeCallbacks(iconRunnable)
        val parent = parentFragment?.parentFragment
        (parent as? IHomeActivityIcon)?.onIconChange(iconShow)
    }
}
