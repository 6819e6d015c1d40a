/*
 * Drives a paged list screen in which a pull-to-refresh layout wraps a RecyclerView whose adapter
 * shows dataList, while subclasses supply the page request, the item mapping and the adapter. A
 * refresh resets pageIndex to refreshStart() and loads, and load-more loads with the current
 * pageIndex. Each load subscribes to getObservable(pageIndex). On success the first page replaces
 * dataList and later pages are appended as a range insert, then the refresh layout state is reset
 * and pageIndex advances through getStart. The views are set up in onViewCreated, and the first
 * load starts on the first visible event.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.databinding.CommonLayoutListBinding
import cn.org.dalrifen.solterex.databinding.FragSrlBaseListBinding
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.kt.IResponseList
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.utils.SrlRefreshHelper
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import io.reactivex.Observable

/**
 * T is the item type held in dataList and the adapter, and T1 is the raw item type in the response
 * body K, which transformList maps to T.
 */
abstract class BaseListDataFragment<T, T1, K: IResponseList<T1>>: FragForPager() {

    /**
     * Page number sent with the next request; only a successful load moves it, so a failed
     * load-more asks for the same page again.
     */
    protected var pageIndex = 0

    protected lateinit var  binding: FragSrlBaseListBinding
    protected lateinit var srlbinding: CommonLayoutListBinding
    var dataList = ArrayList<T>()
        protected set
    protected lateinit var  baseAdapter: BaseListAdapterKT<T>
    protected lateinit var  linearLayoutManager: LinearLayoutManager

    /**
     * With refreshStart 0, pageIndex stays 0 until the first success moves it to 1, so only a
     * refresh or a retry of a failed refresh counts as the first page.
     */
    protected fun isFirstPage() = pageIndex == refreshStart()

    abstract fun transformList(list: List<T1>?): List<T>?

    abstract fun getObservable(page: Int): Observable<Result<K>>

    abstract fun initAdapter(): BaseListAdapterKT<T>

    open fun doOtherBeforeRefresh() {}

    open fun refreshStart(): Int = 0

    /**
     * The default ignores the response and the list size and steps forward one page.
     */
    open fun getStart(t: Result<K>, size: Int) = pageIndex + 1

    open fun removeRepeat(list: ArrayList<T>) = list

    open fun onRefreshAfterClear() {}

    open fun getLoadingFlag(empty: Boolean) = if (empty) 6 else 8

    open fun unableLoadMoreIfNeed(hasNext: Boolean?): Boolean? = false

    open fun onLoadDataError(msg: String, type: Int, isFirstPage: Boolean) : Unit = resetPageTime()

    open fun onLoadDataSuccess(t: Result<K>, isFirstPage: Boolean) : Unit = trackPageTime()

    open fun initRefreshOrLoadMore(smartRefreshLayout: SmartRefreshLayout) {}

    open fun addItemDecoration(recyclerView: RecyclerView) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragSrlBaseListBinding.inflate(inflater, container, false)
        // Both bindings wrap the same inflated root, so srlbinding reaches the refresh layout and
        // the list inside it.
        srlbinding = CommonLayoutListBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        srlbinding.srlRefresh.apply {
            setContentView(this)
            setOnRefreshListener(::onRefreshAction)
            setOnLoadMoreListener(::onLoadMoreAction)
            this@BaseListDataFragment.initRefreshOrLoadMore(this)
        }

        srlbinding.rvList.apply {
            clipToPadding = false
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
            this@BaseListDataFragment.addItemDecoration(this)
            baseAdapter = initAdapter()
            adapter = baseAdapter
        }

        // Same order as onRefreshAction: the hook runs before pageIndex is reset.
        setOnRefreshListener{
            doOtherBeforeRefresh()
            refresh()
        }
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        refresh()
    }

    fun refresh() {
        pageIndex = refreshStart()
        loadData()
    }

    private fun onRefreshAction(refreshLayout: RefreshLayout) {
        doOtherBeforeRefresh()
        refresh()
    }

    private fun onLoadMoreAction(refreshLayout: RefreshLayout) {
        loadMore()
    }

    /**
     * The flag given to the callback wrapper depends on whether dataList is empty when the request
     * starts.
     */
    protected open fun loadData() {
        autoCompose(getObservable(pageIndex))
            .subscribe(object : FlagCallbackWrapper<Result<K>>(
                getLoadingFlag(dataList.isEmpty()), this@BaseListDataFragment
            ) {

                override fun onError(msg: String, type: Int) {
                    super.onError(msg, type)
                    // Read before onSuccess or onError touch pageIndex; the error path never
                    // changes it.
                    val isFP = isFirstPage()
                    SrlRefreshHelper.resetRefreshState(
                        srl = srlbinding.srlRefresh,
                        refresh = isFP,
                    )
                    onLoadDataError(msg, type, isFP)
                }

                override fun onSuccess(t: Result<K>) {
                    val isFP = isFirstPage()
                    // The list is cleared only when the response arrives, so old items stay on
                    // screen while a refresh is in flight.
                    if (isFP) {
                        dataList.clear()
                        onRefreshAfterClear()
                    }

                    val size = dataList.size
                    val transList: List<T>? = transformList(t.body?.getListData())
                    if (!transList.isNullOrEmpty()) {
                        dataList.addAll(transList)
                        // The return value is not used, so an override takes effect only by
                        // editing the passed list in place.
                        removeRepeat(dataList)
                        if (isFP) {
                            showSuccessView()
                            baseAdapter.notifyDataSetChanged()
                        } else {
                            // a header occupies the first adapter position
                            val offset = if (baseAdapter.header != null) size + 1 else size
                            // For example, with 20 items and a header, 10 new items are inserted
                            // at position 21 for 10 positions.
                            baseAdapter.notifyItemRangeInserted(offset, transList.size)
                        }
                    }

                    // Also reached when a first page brings no items, because dataList was cleared
                    // above.
                    if (dataList.isEmpty()) {
                        showContent()
                    }
                    val hasNext = t.body?.isEnd()
                    SrlRefreshHelper.resetRefreshState(
                        srl = srlbinding.srlRefresh,
                        refresh = isFP,
                        hasMore = hasNext,
                        updateLoadMore = unableLoadMoreIfNeed(hasNext)
                    )

                    // The size passed here is the count after removeRepeat.
                    pageIndex = getStart(t, dataList.size)
                    onLoadDataSuccess(t, isFP)
                }
            })
    }

    /**
     * Load-more reuses loadData, so it requests whatever page the last success stored in
     * pageIndex.
     */
    fun loadMore() = loadData()
}
