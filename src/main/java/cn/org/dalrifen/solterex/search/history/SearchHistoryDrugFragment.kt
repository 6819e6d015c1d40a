/*
 * Shows the drug search start page: a search-history block driven by SyncSearchHistory and a
 * hot-search list fetched once when the view is created. The host activity is reached through
 * SearchHost, which is captured in onAttach and cleared in onDetach, so every call goes through
 * the nullable searchCallback. Rows of the hot list report an exposure event the first time each
 * one is bound, and again for the rows on screen whenever the fragment is shown after being
 * hidden. A tap on a hot item starts a search for its keyword and reports a click event.
 */
package cn.org.dalrifen.solterex.search.history

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.BaseListAdapter
import ext.dpToPxInt
import ext.getResString
import app.color.setTextColorResource
import app.color.setVisibleOrGone
import app.constants2.SearchStatsReporter
import cn.org.dalrifen.solterex.databinding.SearchFragmentHistoryDrugBinding
import app.decoration2.LinearDividerDecoration
import app.device.ApiResponse2
import app.presenter.ApiCallback
import app.search.adapter.SearchHost
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.drug.DrugHotData
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.view.BaseBindingFragment
import api.ApiClient

/**
 * 药品搜索默认页：展示搜索历史和热搜列表
 */
class SearchHistoryDrugFragment : BaseBindingFragment<SearchFragmentHistoryDrugBinding>(SearchFragmentHistoryDrugBinding::inflate) {

    /**
     * Set only if the host context implements SearchHost; otherwise it stays null and keyboard
     * hiding and hot-item searches do nothing.
     */
    private var searchCallback: SearchHost? = null


    /**
     * Replaced by a new adapter each time hot data arrives; null until then, which makes
     * reportVisibleItems return early.
     */
    private var hotAdapter: BaseListAdapter<DrugHotData>? = null

    /**
     * Created in onViewCreated, so onDestroyView must not run before it; register and unregister
     * are paired with the view lifecycle.
     */
    private lateinit var syncSearch: SyncSearchHistory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 初始化 callback 地址为传进来的地址
        if (context is SearchHost) {
            searchCallback = context
        }
    }

    override fun onDetach() {
        searchCallback = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        syncSearch = SyncSearchHistory(3, binding.searchHistory)
        // Any scroll of the outer NestedScrollView closes the soft keyboard through the host.
        binding.nsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            searchCallback?.hideKeyboard()
        })
        syncSearch.register()
        binding.rvHotSearch.addItemDecoration(
            LinearDividerDecoration.Builder(context)
            .setDividerSize(1.dpToPxInt())
            .setColorRes(R.color.gray_f8)
            .setPaddingStart(30)
            .setPaddingEnd(43)
            .setFlags(1)
            .build())
        // 获取 热搜里的 list 列表，并显示
        fetchHotSearchData()
    }

    override fun onDestroyView() {
        syncSearch.unregister()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            reportVisibleItems()
        }
    }

    /**
     * Runs when the fragment becomes visible again, because hidden rows are not rebound and
     * convert would not report them.
     */
    private fun reportVisibleItems() {
        if (!hasBinding) return
        val recyclerView = binding.rvHotSearch
        val adapter = hotAdapter ?: return
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = lm.findFirstVisibleItemPosition()
        val lastVisible = lm.findLastVisibleItemPosition()
        // Requires the first visible position to be strictly less than the last one and both to be
        // valid data indices. For example, first 0 and last 4 over 10 items reports indices 0 to
        // 4. When only one row is visible, nothing is reported.
        if (firstVisible in 0 until lastVisible && firstVisible in adapter.getData().indices &&
            lastVisible in adapter.getData().indices) {
            adapter.getData().withIndex().forEach { (index, item) ->
                if (item != null) {
                    // Every non-null item is flagged, including off-screen ones, so later binds in
                    // convert will not report them again.
                    item.isItemShow = true
                    if (index in firstVisible..lastVisible) {
                        reportHotSearchItem(item, index, R.string.search_exposure)
                    }
                }
            }
        }
    }

    private fun fetchHotSearchData() {
        val request = ApiClient.getInstance().getContentService().getDrugHotSearch(EmptyRequestBody())
        bindSchedulers(request).subscribe(object : ApiCallback<ApiResponse2<PageResult<DrugHotData>>>(0) {
            override fun onSuccess(t: ApiResponse2<PageResult<DrugHotData>>) {
                // A null body or list reaches updateHotSearchList as null, which hides the hot
                // section.
                updateHotSearchList(t.body?.listData)
            }
        })
    }

    private fun reportHotSearchItem(data: DrugHotData, index: Int, eventId: Int) {
        SearchStatsReporter.reportActiveWord(
            data.searchKey, index, data.type, getResString(eventId)
        )
    }

    private fun updateHotSearchList(datas: List<DrugHotData>?) {
        // Both the title and the list are hidden, so an empty response leaves no empty header
        // behind.
        if (datas.isNullOrEmpty()) {
            binding.tvHotSearch.setVisibleOrGone(false)
            binding.rvHotSearch.setVisibleOrGone(false)
            return
        }
        val recyclerView = binding.rvHotSearch
        val titleText = binding.tvHotSearch
        titleText.setVisibleOrGone(true)
        recyclerView.setVisibleOrGone(true)
        // The listener and the adapter share the same list, so the click position indexes the same
        // data that was bound.
        val itemClickListener = HotSearchItemClickListener(datas, this)
        hotAdapter = HotSearchAdapter(datas, this, itemClickListener).also {
            recyclerView.adapter = it
        }
    }

    private class HotSearchItemClickListener(
        private val list: List<DrugHotData>,
        private val fragment: SearchHistoryDrugFragment,
    ) : BaseListAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            val data = list[position]
            // The keyword is passed twice; a null searchKey becomes an empty string instead of
            // failing.
            fragment.searchCallback?.onSearch(data.searchKey.orEmpty(), data.searchKey.orEmpty())
            fragment.reportHotSearchItem(data, position, R.string.search_clk)
        }
    }

    private class HotSearchAdapter(
        private val list: List<DrugHotData>,
        private val fragment: SearchHistoryDrugFragment,
        clickListener: HotSearchItemClickListener,
    ) : BaseListAdapter<DrugHotData>(
        list,
        R.layout.item_drug_hot_search,
        clickListener
    ) {
        override fun convert(holder: BaseViewHolder, itemViewType: Int, position: Int) {
            val data = list[position]
            holder.getView<TextView>(R.id.drug_name).text = data.searchKey
            holder.getView<TextView>(R.id.drug_index).apply {
                text = (position + 1).toString()
                // Every branch sets both colour and typeface, because recycled views would
                // otherwise keep the style of a previous rank. Ranks 1 to 3 are highlighted, for
                // example position 2 shows "3" in bold orange.
                when (position) {
                    0 -> {
                        setTextColorResource(R.color.red_b)
                        setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                    }
                    1, 2 -> {
                        setTextColorResource(R.color.orange_fa)
                        setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                    }
                    else -> {
                        setTextColorResource(R.color.gray_9e)
                        setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                    }
                }
            }
            // The flag lives on the data object, so each item reports exposure at most once for
            // this list, whatever its number of rebinds.
            if (!data.isItemShow) {
                data.isItemShow = true
                fragment.reportHotSearchItem(data, position, R.string.search_exposure)
            }
        }
    }

    companion object {
        fun newInstance(): SearchHistoryDrugFragment = SearchHistoryDrugFragment()
    }
}
