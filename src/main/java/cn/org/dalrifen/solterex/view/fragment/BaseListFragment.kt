/*
 * Shows a paged list with pull-to-refresh and load-more, and leaves the request, the adapter and
 * the page mapping to subclasses. onCreateView inflates the views, then onViewCreated wires the
 * refresh layout, the RecyclerView and the adapter. Each request goes through requestData, which
 * builds its call from createCall(page). A success fills the shared items list, notifies the
 * adapter and moves page on with computeNextPage. A failure leaves page unchanged, so the next
 * load-more asks for the same page again. The views and the adapter must exist before any response
 * arrives, because both callbacks use srlbinding and baseAdapter.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import app.databinding.EmptyFrameBinding
import app.databinding.RefreshListBinding4
import app.device.ApiResponse2
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.network.kt.PagedData
import cn.org.dalrifen.solterex.utils.RefreshStateHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 刷新列表 Fragment 基类
 *
 * @param Element 列表数据项类型
 * @param PageData 分页数据中原始列表项类型
 * @param KotlinPageData 分页数据类型，实现 PagedData 接口
 */
abstract class BaseListFragment<Element : Any, PageData, KotlinPageData : PagedData<PageData>> :
    LazyLoadFragment() {

    /**
     * Inflated in onCreateView, and srlbinding is bound to the same root view, so both bindings
     * point into one view tree.
     */
    lateinit var binding: EmptyFrameBinding;
    lateinit var srlbinding: RefreshListBinding4;
    /**
     * Set in onViewCreated, so no request may complete before the view exists, since onSuccess
     * notifies this adapter.
     */
    lateinit var baseAdapter: BaseListAdapter<Element>;
    lateinit var linearLayoutManager: LinearLayoutManager;
    /**
     * The list the adapter is notified about. A first-page success clears it, and a later page
     * appends to it.
     */
    var items: ArrayList<Element> = arrayListOf();

    /** 当前请求页码，成功加载后由 computeNextPage 更新 */
    var page: Int = 0;

    /**
     * 首页索引，默认为 0。子类可重写。
     */
    open fun getFirstPageIndex(): Int = 0;

    /** 等待回答的请求 */
    private var call: Disposable? = null

    /** 是否为首页 */
    val isFirstPage: Boolean get() = page == getFirstPageIndex()

    /**
     * The lazy first load always starts from the first page, whatever page holds at that point.
     */
    override fun loadData() {
        super.loadData();
        loadFirstPage();
    }

    /**
     * page is reset before the request so that isFirstPage is true when the response comes back,
     * and the list is replaced instead of extended.
     */
    fun loadFirstPage() {
        page = getFirstPageIndex()
        requestData();
    }

    /**
     * Requests page as it stands. After a success page already points to the next page, and after
     * a failure it still points to the page that failed.
     */
    fun reloadData() {
        requestData();
    }

    /**
     * 请求当前页数据，成功后更新列表与页码。
     */
    open fun requestData() {
        // A request still open is dropped, so only the last request's answer fills the list.
        call?.dispose()
        // The callback receives getEmptyStateType(items.isEmpty()), which is worked out once when
        // the request is sent, not when the answer comes back.
        bindSchedulers(createCall(page)).subscribe(object : ApiCallback<ApiResponse2<KotlinPageData>>(
            getEmptyStateType(items.isEmpty()), this@BaseListFragment
        ) {
            override fun onStart(d: Disposable) {
                super.onStart(d)
                // Keeping the disposable lets the next requestData call cancel this request.
                call = d
            }

            override fun onFailure(msg: String, code: Int) {
                super.onFailure(msg, code);
                // page does not change on failure, so a failed first-page request is still
                // reported as first.
                val first = isFirstPage;
                RefreshStateHelper.updateRefreshState(srlbinding.refreshLayout, first)
                onLoadError(msg, code, first)
            }

            override fun onSuccess(response: ApiResponse2<KotlinPageData>) {
                val first = isFirstPage;
                if (first) {
                    // Clearing the list before appending makes a pull-to-refresh replace the list
                    // instead of stacking pages.
                    items.clear();
                    onBeforeRefresh();
                }
                // This is taken before addAll so that it marks where the new rows begin. For
                // example, with 20 items and 10 new ones the insert starts at 20.
                val insertPosition = items.size
                val data = response.body;
                val listData = extractList(data?.listData);
                // A null or empty page leaves items unchanged and sends no adapter notification.
                if (!listData.isNullOrEmpty()) {
                    items.addAll(listData);
                    processItems(items);
                    if (first) {
                        showPlaceholderView();
                        baseAdapter.notifyDataSetChanged();
                    } else {
                        // A header takes adapter position 0, so rows shift by one. With 20 items
                        // the insert then starts at 21.
                        val adapterPosition =
                            if (baseAdapter.getHeaderView() != null) insertPosition + 1 else insertPosition
                        baseAdapter.notifyItemRangeInserted(adapterPosition, listData.size);
                    }
                }
                // This only runs when the list is still empty after a successful response.
                if (items.isEmpty()) {
                    restoreSuccessView()
                }
                // This is null when the response has no body, and getNoMoreFlag still receives it.
                val isEnd = data?.isEnd;
                RefreshStateHelper.updateRefreshState(
                    srlbinding.refreshLayout,
                    first,
                    isEnd,
                    getNoMoreFlag(isEnd)
                )
                // page moves on even when the page came back empty. With the defaults, a success
                // on page 0 sets page to 1.
                page = computeNextPage(response, items.size);
                onLoadSuccess(response, first)
            }
        })
    }

    // ======================= abstract methods (子类必须实现) =======================

    /**
     * 创建 API 请求
     */
    abstract fun createCall(page: Int): Observable<ApiResponse2<KotlinPageData>>

    /**
     * 创建列表适配器
     */
    abstract fun createAdapter(): BaseListAdapter<Element>

    /**
     * 从分页数据中提取列表项
     */
    abstract fun extractList(listData: List<PageData>?): List<Element>?

    // ======================= open methods (子类可选重写) =======================

    /**
     * 配置 RecyclerView（如添加分割线）
     */
    open fun configureRecyclerView(recyclerView: RecyclerView) {}

    /**
     * Called just before a pull-to-refresh or a retry reloads the first page.
     */
    open fun onRefreshStart() {}

    /**
     * 在 adapter.notifyDataSetChanged 前调用
     */
    open fun onBeforeRefresh() {}

    /**
     * 请求成功后、adapter 通知前：对 items 进行后处理（如过滤、添加分隔项等）
     */
    open fun processItems(items: ArrayList<Element>): ArrayList<Element> {
        // The default returns the same list unchanged. requestData ignores the return value, so
        // overrides have to change items in place.
        return items
    }

    /** 请求失败后的处理 */
    open fun onLoadError(msg: String, code: Int, isFirstPage: Boolean) {
        resumePageTimer();
    }

    /** 请求成功后的额外处理 */
    open fun onLoadSuccess(
        response: ApiResponse2<KotlinPageData>, isFirstPage: Boolean
    ) {
        trackPageView();
    }

    /**
     * 获取空状态类型
     */
    open fun getEmptyStateType(isFirstPage: Boolean): Int {
        // requestData passes items.isEmpty() here. An empty list gives 6 and a non-empty list
        // gives 8.
        return if (isFirstPage) 6 else 8
    }

    /**
     * 获取 noMoreData 标志。默认返回 false。
     */
    open fun getNoMoreFlag(isEnd: Boolean?): Boolean? {
        // The default ignores isEnd and always returns false.
        return false
    }

    /**
     * 计算下一页页码。默认每页递增 1。
     */
    open fun computeNextPage(response: ApiResponse2<KotlinPageData>, totalSize: Int): Int {
        // The default ignores both the response and totalSize. An offset-based override could
        // return totalSize instead, for example 30 after three pages of 10.
        return page + 1
    }

    // ======================= lifecycle =======================

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here, because the fragment manager attaches the returned root
        // itself.
        binding = EmptyFrameBinding.inflate(inflater, container, false)
        srlbinding = RefreshListBinding4.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refreshLayout = srlbinding.refreshLayout
        setPlaceholderView(refreshLayout)
        // Refresh resets to the first page. Load-more calls reloadData, which reuses the page
        // number the last success already moved on.
        refreshLayout.setOnRefreshListener {
            onRefreshStart()
            loadFirstPage()
        }
        refreshLayout.setOnLoadMoreListener { reloadData() }
        onConfigureRefresh(refreshLayout)
        val recyclerView = srlbinding.recyclerView
        // Lets the rows scroll through the RecyclerView's padding instead of being clipped at its
        // edge.
        recyclerView.clipToPadding = false
        // Stops views inside the rows from taking focus.
        recyclerView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        linearLayoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = linearLayoutManager
        // Subclasses configure the view after the layout manager is set and before the adapter is
        // attached.
        configureRecyclerView(recyclerView)
        baseAdapter = createAdapter()
        recyclerView.adapter = baseAdapter
        // Retry behaves the same way as a pull-to-refresh.
        setRetryListener {
            onRefreshStart()
            loadFirstPage()
        }
    }

    open fun onConfigureRefresh(refreshLayout: SmartRefreshLayout) {}
}
