/*
 * Shows a paged list of content updates, grouped under date titles, in a single RecyclerView. Each
 * fetch sends cacheStore, whose queryTime works as the paging cursor, and parseSection flattens
 * each returned group into rows. Item, header and footer rows all live in the one items list,
 * which is shared by the adapter, the decorations and the download controller. Tapping a document
 * row records selectedPosition, and the download callbacks match against that index to show a
 * toast, reopen the guide summary or mark a failure. onStart and onStop later clear the failure
 * and the selection.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.cache.DrugDetailCache
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.drug.DrugDetailParams
import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean
import cn.org.dalrifen.solterex.home.bean.HomeDataUpdateBean
import cn.org.dalrifen.solterex.utils.LoadMoreHelper
import cn.org.dalrifen.solterex.utils.RecyclerViewUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.beltanex.download.DownloadManager
import com.beltanex.download.bean.DownloadLocalBean
import app.databinding.TitleListBinding
import app.decoration2.LinearDividerDecoration
import app.decoration2.StickyHeaderDecoration
import app.guide.DownloadGuideController
import app.guide.GuideDownloadItem
import app.guide.GuideNavigator
import cn.org.dalrifen.solterex.cache.CacheConstants
import cn.org.dalrifen.solterex.home.bean.DataUpdateBody
import cn.org.dalrifen.solterex.home.bean.UpdateListData
import app.guide.GuideManager
import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import cn.org.dalrifen.solterex.engine.bean.HomeDataUpdateParent
import app.search.adapter.SearchResultBinder
import app.device.ApiResponse2

@Route(path = "/app/homeDataUpdate")
class HomeDataUpdateActivity : BaseActivity() {
    private lateinit var binding: TitleListBinding
    private var loadMoreHelper: LoadMoreHelper? = null
    private var downloadController: DownloadGuideController<HomeDataUpdateBean>? = null
    /**
     * Guide whose download failed while a row was selected; onStart resets its state and refreshes
     * its row, then drops it.
     */
    private var pendingGuide: OpenGuideDetailBean? = null
    private var adapter: BaseListAdapter<HomeDataUpdateBean>? = null
    /**
     * Holds item, header and footer rows together; positions in it are used directly as adapter
     * positions.
     */
    private val items: MutableList<HomeDataUpdateBean> = ArrayList()
    /**
     * Request body for getUpdateList; a queryTime of "0" marks the first page, and each success
     * replaces it with the server's queryTime.
     */
    private val cacheStore = DataUpdateBody()
    /**
     * Every row refresh and download-start check is posted here; onDestroy removes them all.
     */
    private val handler = Handler()
    /**
     * Index into items of the last tapped document row, or -1 for none; download callbacks act
     * only when it is in range.
     */
    private var selectedPosition = -1
    private val sourceId: Int = 1110410

    /**
     * Values of HomeDataUpdateBean.itemType; each one is registered with its own layout in the
     * adapter's init block.
     */
    companion object {
        const val TYPE_ITEM: Int = 0x00
        const val TYPE_HEADER: Int = 0x01
        const val TYPE_FOOTER: Int = 0x02
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.base.setOnLeftClickListener { finish() }
        // Retrying from the error view restarts paging from the first page.
        setOnErrorViewClickListener(object : BaseActivity.OnErrorViewClickListener {
            override fun onViewClick(type: BaseActivity.ViewType?) = reloadData()
        })
        // The adapter must exist before it is assigned to the RecyclerView below.
        setupAdapter()
        val recyclerView = binding.recyclerView
        setSuccessViewWithParent(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(
            LinearDividerDecoration.Builder(this)
                .setColorRes(R.color.bg_Line)
                .setDividerSize(15)
                .setPaddingStart(15)
                .setFlags(1)
                .setFilter { parent, child -> shouldDrawDivider(parent, child) }
                .build()
        )
        // Sticky headers draw each row's groupTitle, so header, item and footer rows all carry the
        // title of their group.
        recyclerView.addItemDecoration(
            StickyHeaderDecoration.Builder(this) { position -> getItemTitle(position) }
                .setBackgroundColorRes(R.color.bg_window)
                .setHeaderHeight(12)
                .setTextColorRes(R.color.second_text_color)
                .setTextSize(15)
                .setWidth(32)
                .build()
        )
        recyclerView.adapter = adapter
        // 滚动时重置选中项的下载状态
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Both dragging and settling count as non-idle, so any scroll clears a failed
                // state on the selected row.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    resetSelectedItem()
                }
            }
        })
        // 加载更多
        loadMoreHelper = LoadMoreHelper(
            recyclerView = recyclerView,
            listener = object : LoadMoreHelper.LoadMoreListener {
                // Only load-more fetches; each fetch continues from the current
                // cacheStore.queryTime.
                override fun onRefresh() {}

                override fun onLoadMore() {
                    loadUpdateList()
                }
            }
        )
        RecyclerViewUtils.disableItemAnimations(recyclerView)
        // The download controller is created before the first load, because onSuccess passes each
        // parsed section to it.
        initDownload()
        loadUpdateList()
    }

    private fun setupAdapter() {
        adapter = object : BaseListAdapter<HomeDataUpdateBean>(
            items,
            0,
            object : BaseListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    val item = items[position]
                    // Inside the callback, rows with guideId 0 are ignored; contentType 0 opens a
                    // guide summary, 1 opens drug instructions, and other values do nothing.
                    SearchResultBinder.openSearchTarget(item.linkUrl) {
                        if (item.guideId == 0L) return@openSearchTarget
                        when (item.contentType) {
                            0 -> {
                                // Any failed state on the old selection is cleared before this row
                                // becomes the one that download callbacks match by pdfUrl.
                                resetSelectedItem()
                                selectedPosition = position
                                GuideNavigator.startGuideSummary(
                                    this@HomeDataUpdateActivity,
                                    item,
                                    sourceId,
                                    downloadController
                                )
                            }
                            1 -> {
                                DrugInstructionActivity.start(
                                    this@HomeDataUpdateActivity,
                                    DrugDetailParams(item.guideId, sourceId)
                                )
                            }
                        }
                    }
                }
            }
        ) {
            // Passed to bindProgress in convert, so the progress control of an item row opens that
            // row's guide directly.
            private val childClickListener = object : BaseListAdapter.OnItemChildClickListener {
                override fun onItemChildClick(view: View, position: Int) {
                    GuideNavigator.openGuide(this@HomeDataUpdateActivity, items[position], sourceId)
                }
            }

            init {
                val delegate = object : MultiTypeDelegate<HomeDataUpdateBean>() {
                    // The view type comes from each bean's itemType, which is why headers and
                    // footers are plain beans with itemType set.
                    override fun getItemType(t: HomeDataUpdateBean, position: Int): Int =
                        t.itemType
                }
                delegate.registerSingle(TYPE_ITEM, R.layout.item_home_data_update)
                delegate.registerSingle(TYPE_HEADER, R.layout.item_header_text)
                delegate.registerSingle(TYPE_FOOTER, R.layout.item_footer_text)
                multiTypeDelegate = delegate
            }

            override fun convert(helper: BaseViewHolder, viewType: Int, position: Int) {
                // Only TYPE_ITEM rows are filled here, and position indexes items with no header
                // offset.
                if (helper.getItemViewType() == TYPE_ITEM) {
                    val item = items[position]
                    val reference = helper.getView<TextView>(R.id.tvBadge)
                    val itemTitle = helper.getView<TextView>(R.id.tvTitle)
                    val tvDes2 = helper.getView<TextView>(R.id.tvDes2)
                    val updateTypeTextView = helper.getView<TextView>(R.id.tvUpdateType)
                    val updateContentTextView = helper.getView<TextView>(R.id.tvUpdateContent)
                    // contentType 0 is a document; any other value gets the drug badge and
                    // unlimited lines.
                    val isDocument = item.contentType == 0
                    reference.text = getString(if (isDocument) R.string.document_badge else R.string.examine_professional_badge)
                    itemTitle.text = item.cnName
                    if (isDocument) {
                        itemTitle.maxLines = 2
                        itemTitle.ellipsize = TextUtils.TruncateAt.valueOf("END")
                        tvDes2.maxLines = 2
                        tvDes2.ellipsize = TextUtils.TruncateAt.valueOf("END")
                    } else {
                        // Line limits are set in both branches because a view holder can be reused
                        // between document and drug rows.
                        itemTitle.maxLines = Integer.MAX_VALUE
                        tvDes2.maxLines = Integer.MAX_VALUE
                    }
                    tvDes2.text = item.des
                    updateTypeTextView.text = getString(
                        if (item.updateType == HomeDataUpdateBean.UPDATE_TYPE_UPDATE) R.string.update_type_renew else R.string.update_type_new
                    )
                    updateTypeTextView.setBackgroundResource(
                        if (item.updateType == HomeDataUpdateBean.UPDATE_TYPE_UPDATE) R.drawable.bg_corner2px_22c367 else R.drawable.bg_corner2px_ff6715
                    )
                    updateContentTextView.text = item.updateContent
                    GuideManager.bindProgress(
                        item.itemState,
                        item.fileSize,
                        item.progress,
                        helper,
                        childClickListener
                    )
                    // 药品列表项
                    if (!isDocument) {
                        // actionHelper is created when the activity is constructed, so it is ready
                        // before any row binds, even though it is declared further down.
                        actionHelper.loadWithCache(item, CacheConstants.INSTANCE.getDrugCacheKey(item.guideId))
                    }
                }
            }
        }
    }

    private fun loadUpdateList() {
        val enqueueCall = bindToLifecycle(ApiClient.getInstance().getApiService().getUpdateList(cacheStore))
        // Strategy 6 is used only for the first page; later pages pass 0.
        val loadStrategy = if (isFirstPage()) 6 else 0
        enqueueCall.subscribe(object : ApiCallback<ApiResponse2<UpdateListData>>(loadStrategy, this@HomeDataUpdateActivity) {
            override fun onFailure(msg: String, type: Int) {
                super.onFailure(msg, type)
                // Finishing with false leaves load-more active so the page can be requested again.
                loadMoreHelper?.finishLoading(false)
            }

            override fun onSuccess(t: ApiResponse2<UpdateListData>) {
                val newItems = mutableListOf<HomeDataUpdateBean>()
                val list: List<HomeDataUpdateParent>? = t.body?.list
                if (list != null) {
                    for (childListGroup in list) {
                        val sectionItems = parseSection(childListGroup)
                        newItems.addAll(sectionItems)
                        // Each section is appended in response order, and the controller is given
                        // that section's rows.
                        downloadController?.syncCurrentIndex(sectionItems)
                    }
                }
                if (isFirstPage()) {
                    showSuccessView()
                    // On a first page, rows from earlier loads are cleared before the new ones are
                    // added.
                    items.clear()
                }
                // A missing body or isEnd counts as the end of the list.
                val isEnd: Boolean = t.body?.isEnd ?: true
                if (isEnd) {
                    // The footer joins newItems before counting, so it is included in the inserted
                    // range.
                    addFooterItem(newItems)
                }
                items.addAll(newItems)
                val addUpdateSize = newItems.size
                val adapter = adapter
                // Example: with 10 rows and 5 new, size 15 > 5 gives notifyItemRangeInserted(10,
                // 5); after a first-page clear, size equals the new count, so the whole list is
                // refreshed.
                if (items.isEmpty()) {
                    showEmptyView()
                } else if (items.size > addUpdateSize) {
                    adapter?.notifyItemRangeInserted(items.size - addUpdateSize, addUpdateSize)
                } else {
                    adapter?.notifyDataSetChanged()
                }
                // A null queryTime here also makes isFirstPage false on the next call.
                cacheStore.queryTime = t.body?.queryTime
                loadMoreHelper?.finishLoading(isEnd)
            }
        })
    }

    /** 当前是否在请求第一页 */
    private fun isFirstPage(): Boolean {
        return cacheStore.queryTime == "0"
    }

    private fun getItemTitle(i: Int): String {
        // Rows with no title give an empty string to the sticky header.
        return items[i].groupTitle ?: ""
    }

    private val actionHelper = DrugDetailCache()

    private fun reloadData() {
        // Setting the cursor back to "0" makes onSuccess treat the response as a first page and
        // clear the list.
        cacheStore.queryTime = "0"
        loadUpdateList()
    }

    /**
     * 将选中项的下载状态重置并刷新该项
     */
    private fun resetSelectedItem() {
        val size = items.size
        // Only state 2, which onDownloadError sets, is reset to 0; selectedPosition itself is
        // kept.
        if (selectedPosition in 0..<size && items[selectedPosition].itemState == 2) {
            items[selectedPosition].itemState = 0
            scheduleScrollTo(selectedPosition)
        }
    }

    /**
     * True only for an item row followed by a non-header row. For rows [header, item, item,
     * footer], positions 1 and 2 get a divider; an item before a header, the last row, and a child
     * whose adapter position is -1 get none.
     */
    private fun shouldDrawDivider(parent: RecyclerView, child: View): Boolean {
        val position = parent.getChildAdapterPosition(child)
        if (position > -1) {
            val size = items.size
            val nextPosition = position + 1
            if (nextPosition in 0..<size &&
                items[position].itemType == TYPE_ITEM &&
                items[nextPosition].itemType != TYPE_HEADER
            ) {
                return true
            }
        }
        return false
    }

    private fun addFooterItem(newItems: MutableList<HomeDataUpdateBean>) {
        // The footer copies the last new row's title, or the last existing row's title when the
        // page is empty, so the sticky title stays the same above it; with no rows at all, no
        // footer is added.
        val previousItem = if (newItems.isNotEmpty()) {
            newItems[newItems.size - 1]
        } else {
            if (items.isEmpty()) {
                return
            }
            items[items.size - 1]
        }
        val item = HomeDataUpdateBean()
        item.itemType = TYPE_FOOTER
        item.groupTitle = previousItem.groupTitle
        newItems.add(item)
    }

    private fun initDownload() {
        // The controller gets the same items list and is registered with the DownloadManager
        // singleton below.
        downloadController = DownloadGuideController<HomeDataUpdateBean>(items, object : GuideNavigator.GuideDownloadListener {
            override fun onDownloadStarted(downloadBean: DownloadLocalBean) {
                handler.post {
                    val size = items.size
                    // The toast shows only when the started URL matches the selected row's pdfUrl,
                    // checked when the posted block runs.
                    if (selectedPosition in 0..<size && downloadBean.url == items[selectedPosition].pdfUrl) {
                        showToast(2131756979)
                    }
                }
            }

            override fun onDownloadProgress(itemId: Int) {
                // itemId is used as an index into items.
                scheduleScrollTo(itemId)
            }

            override fun onDownloadFinished(downloadBean: DownloadLocalBean) {
                val size = items.size
                // A finished download for the selected row reopens its summary, and clearing the
                // selection stops later finishes from reopening it.
                if (selectedPosition in 0..<size && items[selectedPosition].pdfUrl == downloadBean.url) {
                    val item = items[selectedPosition]
                    GuideNavigator.startGuideSummary(this@HomeDataUpdateActivity, item, sourceId, downloadController)
                    selectedPosition = -1
                }
            }

            override fun onDownloadError(guideDetailBean: OpenGuideDetailBean) {
                val size = items.size
                if (selectedPosition in 0..<size) {
                    // The state is set on the bean passed in, while the refresh targets
                    // selectedPosition; the bean is then kept for onStart.
                    guideDetailBean.itemState = 2
                    onDownloadProgress(selectedPosition)
                    pendingGuide = guideDetailBean
                }
            }
        })
        DownloadManager.getInstance(this).addListener(downloadController!!)
    }

    /**
     * 通过 handler 刷新指定位置的列表项，存在头部时位置后移一位。
     */
    private fun scheduleScrollTo(pos: Int) {
        handler.post {
            val adapter = adapter
            // Bounds are checked when the post runs, against the list size at that moment, so -1
            // or stale positions are skipped.
            if (adapter != null && pos >= 0 && pos < items.size) {
                adapter.notifyItemChanged(if (adapter.getHeaderView() != null) pos + 1 else pos)
            }
        }
    }

    /** 解析时间分组中的更新列表 */
    private fun parseSection(section: HomeDataUpdateParent): List<HomeDataUpdateBean> {
        // A null child list is handled like an empty one.
        val list = section.getChildList() ?: emptyList()
        if (!list.isEmpty()) {
            for (item in list) {
                // Every child gets the same formatted title, built from the section's time and
                // count, and the child list is returned without copying.
                item.groupTitle = getString(
                    R.string.today_update_count,
                    section.getTime() ?: "",
                    section.getCount()
                )
            }
            return list
        }
        val newList: MutableList<HomeDataUpdateBean> = ArrayList()
        // An empty section becomes a single header row, so its date still appears in the list.
        val item = HomeDataUpdateBean()
        item.itemType = TYPE_HEADER
        item.groupTitle = getString(
            R.string.today_no_update,
            section.getTime() ?: "", section.getCount()
        )
        newList.add(item)
        return newList
    }

    override fun onDestroy() {
        // Removing queued posts first means no posted refresh or toast runs once destroyed.
        this.handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (pendingGuide != null) {
            pendingGuide!!.itemState = 0
            // indexOf gives -1 when the bean is not among the rows, and scheduleScrollTo skips
            // that.
            scheduleScrollTo(items.indexOf(pendingGuide))
            pendingGuide = null
        }
    }

    override fun onStop() {
        super.onStop()
        // With the selection cleared, a download that finishes while stopped fails the range check
        // and does not reopen the summary.
        this.selectedPosition = -1
    }
}
