/*
 * Base screen for a paged list shown in a pull-to-refresh layout with a RecyclerView; subclasses
 * supply the adapter and a request per page, and tune behaviour through open hooks. initView wires
 * pull-to-refresh and error clicks to reloadFirstPage and load-more to reload, and both end in
 * loadData. loadData requests currentPage, clears dataList on a first-page success, appends the
 * new items, notifies baseAdapter, updates the refresh layout state and advances currentPage.
 * initView must run before any load, because srlbinding and baseAdapter are lateinit.
 */
package cn.org.dalrifen.solterex.base

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter2.BaseListAdapter
import app.color.setBackgroundColorRes
import app.color.setVisibleOrGone
import cn.org.dalrifen.solterex.databinding.ActivityBaseListBinding
import cn.org.dalrifen.solterex.R
import app.databinding.RefreshListBinding4
import app.device.ApiResponse2
import app.presenter.ApiCallback

import cn.org.dalrifen.solterex.network.kt.PagedData
import cn.org.dalrifen.solterex.utils.RefreshStateHelper
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.Observable

abstract class BaseListActivity<T: Any,K:PagedData<T>>: BaseBindingActivity<ActivityBaseListBinding>(ActivityBaseListBinding::inflate) {

    lateinit var baseAdapter: BaseListAdapter<T>
    /**
     * Accumulates items across pages; it is cleared only when a first-page request succeeds.
     */
    var dataList: ArrayList<T> = ArrayList()

    lateinit var srlbinding: RefreshListBinding4
    /**
     * Page sent with the next request; reloadFirstPage sets it to getStartPage, and only a
     * successful response advances it.
     */
    var currentPage = 0

    // state code handed to the request callback
    open fun getStateCode(dataIsEmpty: Boolean) = if (dataIsEmpty) 6 else 8
    open fun getTitleText() = ""
    open fun configureRefresh(srl: SmartRefreshLayout) {}
    open fun getStartPage() = 1
    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)
    abstract fun createAdapter(): BaseListAdapter<T>
    abstract fun createRequest(page: Int): Observable<ApiResponse2<K>>
    open fun processList(list: ArrayList<T>): ArrayList<T> = list
    open fun configureRecyclerView(recyclerView: RecyclerView) {}
    open fun closePage() = finish()
    open fun onPreRefresh() {}
    open fun onLoadError(msg: String, code: Int, isFirstPage: Boolean) { showErrorView(SERVER_ERROR) }
    open fun onLoadSuccess(response: ApiResponse2<K>, isFirstPage: Boolean) { showContent() }
    open fun onFirstPageCleared() {}
    open fun shouldShowSkip(tvSkip: RoundTextView): Boolean = false
    /**
     * The default ignores the response and the item count, so a success on page 1 makes the next
     * request page 2.
     */
    open fun getNextPage(response: ApiResponse2<K>, processedSize: Int): Int = currentPage + 1
    open fun convertList(list: List<T>?): List<T>? = list
    /**
     * The default returns false whatever isEnd is; the result is passed to RefreshStateHelper next
     * to the raw isEnd.
     */
    open fun getDefaultEnd(isEnd: Boolean?): Boolean? = false
    open fun getEmptyTextRes() = 2131756895

    override fun initView() {
        binding.layoutTitleBar.run {
            setTitle(getTitleText())
            setOnLeftClickListener { closePage() }
        }
        // Binds the refresh list views from the activity's root, and must come before the listener
        // setup below that reads srlbinding.
        srlbinding = RefreshListBinding4.bind(binding.root)
        setSuccessViewWithParent(srlbinding.refreshLayout)
        srlbinding.apply {
            refreshLayout.run {
                // onPreRefresh runs before the first page is requested again, both here and on an
                // error view click.
                setOnRefreshListener { onPreRefresh();reloadFirstPage() }
                setOnLoadMoreListener { reload() }
                configureRefresh(this)
            }
            recyclerView.run {
                clipToPadding = false
                descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                layoutManager = createLayoutManager()
                configureRecyclerView(this)
                // The adapter is stored in baseAdapter here, and loadData relies on it for
                // notifications.
                adapter = createAdapter().also { baseAdapter = it }
            }
        }
        setOnErrorViewClickListener(object : OnErrorViewClickListener {
            override fun onViewClick(type: ViewType?) { onPreRefresh();reloadFirstPage() }
        })
    }

    fun reloadFirstPage() {
        currentPage = getStartPage()
        loadData()
    }

    open fun loadData() {
        // The state code is chosen when the request is made: 6 while dataList is still empty, 8
        // once items exist.
        bindLifecycle(createRequest(currentPage)).subscribe(object: ApiCallback<ApiResponse2<K>>(getStateCode(dataList.isEmpty()), this@BaseListActivity) {
            override fun onSuccess(response: ApiResponse2<K>) {
                // Read before currentPage advances below, so it describes the page that was just
                // loaded.
                val isFirstPage = isFirstPage()
                if (isFirstPage) {
                    dataList.clear()
                    onFirstPageCleared()
                }
                val oldSize = dataList.size
                // A null or empty converted list adds nothing and sends no adapter notification.
                convertList(response.body?.listData)?.takeIf { it.isNotEmpty() }?.run {
                    dataList.addAll(this)
                    // The return value is not used, so only changes processList makes to dataList
                    // in place take effect.
                    processList(dataList)
                    if (isFirstPage) {
                        showSuccessView()
                        baseAdapter.notifyDataSetChanged()
                    } else {
                        // With 10 items already loaded, a header view and 5 new items, the insert
                        // starts at 11 with count 5. The count is the size of the converted page.
                        val pos = oldSize + (if(baseAdapter.getHeaderView() != null) 1 else 0)
                        baseAdapter.notifyItemRangeInserted(pos, size)
                    }
                }
                // Covers a first page that returned no items, since the list was cleared above.
                if (dataList.isEmpty())
                    showEmptyView()
                val isEnd = response.body?.isEnd
                RefreshStateHelper.updateRefreshState(srlbinding.refreshLayout, isFirstPage, isEnd, getDefaultEnd(isEnd))
                // Computed after the append, so overrides receive the total item count. With the
                // default, currentPage still advances when a page comes back empty.
                currentPage = getNextPage(response, dataList.size)
                onLoadSuccess(response, isFirstPage)
            }
            override fun onFailure(msg: String, code: Int) {
                super.onFailure(msg, code)
                val isFirstPage = isFirstPage()
                // currentPage is left as it was, so the next load-more asks for the same page
                // again.
                RefreshStateHelper.updateRefreshState(srlbinding.refreshLayout, isFirstPage)
                onLoadError(msg, code, isFirstPage)
            }
        })
    }

    fun isFirstPage() = currentPage == getStartPage()

    fun reload() = loadData()

    /**
     * The loading view's text comes from getEmptyTextRes, and its skip badge is shown only when
     * shouldShowSkip returns true.
     */
    override fun createLoadingView(): View {
        val progressView = View.inflate(this, 2131493367, null)
        progressView.apply {
            setBackgroundColorRes(2131100729)
            findViewById<TextView>(R.id.first_text).setText(getEmptyTextRes())
            val tvSkip = findViewById<RoundTextView>(R.id.badge_2)
            tvSkip.setVisibleOrGone(shouldShowSkip(tvSkip))
        }
        return progressView
    }

    override fun createDefaultEmptyView(): View {
        return View.inflate(this, 2131493368, null)
    }
}
