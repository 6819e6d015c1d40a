/*
 * Searches columns by keyword in pages starting at 1. The keyword is read from the fragment
 * arguments when the view is created, and the list reloads from the first page when updateKeyword
 * gets a non-empty keyword. Each successful load reports the keyword and result total to
 * SearchStatsReporter. Rows bind through an AttentionBinder that shares items, and FocusEvent3
 * events update a matching column's attention and redraw its row.
 */
package cn.org.dalrifen.solterex.column.search

import org.greenrobot.eventbus.EventBus
import app.adapter2.BaseListAdapter
import android.os.Bundle
import android.view.View
import api.ApiClient
import app.attention.AttentionBinder
import app.attention.AttentionListener
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.view.fragment.BaseListFragment2
import event.FocusEvent3
import app.device.ApiResponse2
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.constants2.SearchStatsReporter
import thread.ThreadUtils

class SearchResultFragment : BaseListFragment2<SearchColumnData, PageResult<SearchColumnData>>() {
    /**
     * Null until onViewCreated reads ARG_KEYWORD; createCall sends whatever value it holds at
     * request time.
     */
    private var keyword: String? = null

    private val listHelper =
        AttentionBinder(this, "专栏搜索结果页", items, object : AttentionListener<SearchColumnData> {
            override fun onItemChanged(position: Int) {
                notifyItemChanged(position)
            }
        })

    override fun createSuccessView(): View {
        // Inflates the empty-data layout as this fragment's success view.
        return View.inflate(requireContext(), R.layout.data_frame_empty_layout, null)
    }

    override fun createCall(currentPage: Int): Observable<ApiResponse2<PageResult<SearchColumnData>>> {
        return ApiClient.getInstance().getContentService().searchTopicList(SearchColumnBody(keyword, currentPage))
    }

    override fun createAdapter(): BaseListAdapter<SearchColumnData> {
        // The adapter gets the same items list and binder, so binder positions and adapter rows
        // index the same data.
        return SearchColumnAdapter(listHelper, items)
    }

    override fun onLoadSuccess(
        t: ApiResponse2<PageResult<SearchColumnData>>,
        refresh: Boolean
    ) {
        super.onLoadSuccess(t, refresh)
        // Reports only when a keyword is set; the total falls back to 0 when the response has no
        // body.
        keyword?.let {
            SearchStatsReporter.reportSearchResult(
                context, it, 10, -100, -100, t.body?.total ?: 0, -100
            )
        }
    }

    override fun getFirstPageIndex(): Int = 1

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before loadData, so the first request carries the keyword given to newInstance.
        keyword = arguments?.getString(ARG_KEYWORD)
        loadData()
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttentionEvent(event: FocusEvent3) {
        if (!listHelper.isPositionLoading(event.position)) {
            return
        }
        ThreadUtils.execute({

            for (i in items.indices) {
                val data = items.get(i)
                if (data.columnId == event.columnId) {
                    // attention 1 means followed; an item already in that state is skipped and the
                    // scan continues.
                    if (data.isAttention() == (event.attention == 1)) {
                        continue  // already attention
                    }
                    data.setAttention(event.attention)
                    notifyItemChanged(i)
                    break
                }
            }

        })
    }

    fun updateKeyword(keyword: String?) {
        // A null or empty keyword leaves the current results untouched; for example,
        // updateKeyword("") triggers no request.
        if (keyword == null || keyword.length == 0) {
            return
        }
        this.keyword = keyword
        loadFirstPage()
    }

    private fun notifyItemChanged(pos: Int) {
        val adapter = srlbinding.recyclerView.adapter
        adapter?.notifyItemChanged(pos)
    }

    companion object {
        const val ARG_KEYWORD = "asw"

        fun newInstance(keyword: String?): SearchResultFragment {
            val fragment = SearchResultFragment()
            val args = Bundle()
            args.putString(ARG_KEYWORD, keyword)
            fragment.arguments = args
            return fragment
        }
    }
}
