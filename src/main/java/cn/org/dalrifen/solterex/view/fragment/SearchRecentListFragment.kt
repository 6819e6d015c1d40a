/*
 * Shows a numbered list of hot content items passed in through the fragment arguments, after
 * dropping entries that have neither a detail nor a url. newInstance copies each item's detail
 * into detailJson before storing the list, and openItem reads detailJson when it opens an item.
 * Each row gets its rank, a highlight for the first two ranks and a badge chosen by tag, and is
 * then handed to MainSearchHelper by content type. Exposure is reported on the first resume only,
 * and only when the parent was not loaded at attach time. A click opens the item and reports it
 * through the clickItem2Detail callback.
 */
package cn.org.dalrifen.solterex.view.fragment

import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.search.MainSearchHelper
import cn.org.dalrifen.solterex.search.bean.ScanHistory
import cn.org.dalrifen.solterex.search.bean.HotContentListBean
import cn.org.dalrifen.solterex.search.history.SearchHistoryAllFragment
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.view.BaseBindingFragment
import com.coorchice.library.SuperTextView
import com.j256.ormlite.dao.Dao
import app.database2.DatabaseHelper
import cn.org.dalrifen.solterex.databinding.FragSearchRecentListBinding
import app.decoration2.LinearDividerDecoration
import app.constants2.SearchStatsReporter

class SearchRecentListFragment : BaseBindingFragment<FragSearchRecentListBinding>(FragSearchRecentListBinding::inflate) {

    /**
     * Read from ARG_TYPE. Reports send -1 in its place when it is 0.
     */
    private var type:Int = 0
    /**
     * The filtered list is set in onViewCreated. It stays null when there are no arguments or no
     * list, and both the adapter and openItem read it by position.
     */
    private var items: ArrayList<HotContentListBean>? = null
    private val scanDao: Dao<ScanHistory, Long> = DatabaseHelper.getInstance().getCachedDao(ScanHistory::class.java)

    private var hasLoaded = false
    /**
     * Starts as true, so when there is no SearchHistoryAllFragment parent, onResume never reports.
     */
    private var parentVisible = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is SearchHistoryAllFragment) {
            val parent = (parentFragment as SearchHistoryAllFragment)
            parentVisible = parent.loaded
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports at most while hasLoaded is false, and only when the parent was not loaded at
        // attach time; hasLoaded is set after the first report, so later resumes do not report
        // again.
        if (!hasLoaded && !parentVisible) {
            recordItems(items)
            hasLoaded = true
        }
    }

    private fun recordItems(list: ArrayList<HotContentListBean>?) {
        if (list.isNullOrEmpty()) return
        for (item in list) {
            val cType = item.contentType
            val title = MainSearchHelper.handleRecentItem(cType, item)
            SearchStatsReporter.reportSearchResult(
                context, title, item.orderNum, item.tag, item.status, cType,
                if(type != 0) type else -1
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            type = arguments?.getInt(ARG_TYPE) ?: 0
            var tpItems = arguments?.getParcelableArrayList<HotContentListBean>(ARG_LIST)

            if (tpItems != null) {
                val newList = ArrayList<HotContentListBean>()
                tpItems.forEach {
                    // Keeps an entry that has a detail or a non-empty url. An entry with neither
                    // is dropped, and the rows after it move up one rank.
                    if (it.detail != null || !it.url.isNullOrEmpty()) {
                        newList.add(it)
                    }
                }

                tpItems = newList
            }

            items = tpItems
            // When the filtered list is empty, no adapter is set and the list stays blank.
            if (!items.isNullOrEmpty()) {
                val adapter = object : BaseListAdapterKT<HotContentListBean>(items!!,R.layout.item_hot_content_list2,{
                    openItem(this@SearchRecentListFragment,it)
                }){
                    override fun bindData(
                        holder: BaseListVH,
                        position: Int, viewType: Int
                    ) {
                        val item = items!![position]
                        // A nonzero fragment type replaces the item's own contentType when the row
                        // is bound.
                        val contentType = if (type == 0)item.contentType else type
                        bindItem(holder, item, position, contentType)

                    }
                }
                val binding = this.binding
                binding.rvList.layoutManager = LinearLayoutManager(context)
                binding.rvList.adapter = adapter
                binding.rvList.addItemDecoration(
                    LinearDividerDecoration.Builder(context)
                        .setColorRes(R.color.color_e5)
                        .setPaddingStart(15)
                        .setPaddingEnd(15)
                        .setDividerSize(ViewUtil.dipToPxLegacy(0.5f))
                        .build())
            }
        }
    }
    fun bindItem(holder: BaseListAdapterKT<HotContentListBean>.BaseListVH, item: HotContentListBean, position: Int, contentType: Int) {
        val tvIndex = holder.retrieveView<TextView>(R.id.tv_index)
        val tvAllTop = holder.retrieveView<SuperTextView>(R.id.tv_all_top)
        val tvTop = holder.retrieveView<SuperTextView>(R.id.tv_top)
        // Ranks are one-based, so position 0 shows 1. Positions 0 and 1 get color_0a and bold
        // text, and position 2 and later get color_cc and normal weight.
        tvIndex.text = (position + 1).toString()
        val tag = item.tag
        // The color is set only while a context exists. The typeface and fake bold below are set
        // either way.
        context?.let {
            tvIndex.setTextColor(ContextCompat.getColor(it,
                if (position < 2) R.color.color_0a else R.color.color_cc
            ))
        }
        tvIndex.typeface = Typeface.defaultFromStyle(if (position < 2) Typeface.BOLD else Typeface.NORMAL)
        // Fake bold is set on every bind and turned back off for later ranks, so a recycled view
        // does not stay bold.
        tvIndex.paint.setFakeBoldText(position < 2)
        // Tags other than 1 and 2 hide both badges, so a recycled view does not keep an old badge.
        when (tag) {
            1 -> {
                tvAllTop.setVisibility(View.VISIBLE)
                tvTop.setVisibility(View.INVISIBLE)
            }
            2 -> {
                tvAllTop.setVisibility(View.INVISIBLE)
                tvTop.setVisibility(View.VISIBLE)
            }
            else -> {
                tvAllTop.setVisibility(View.INVISIBLE)
                tvTop.setVisibility(View.INVISIBLE)
            }
        }
        MainSearchHelper.handleRecentItem(contentType, item, holder)
    }

    companion object {
        const val ARG_LIST = "list"
        const val ARG_TYPE = "type"
        fun newInstance(list: ArrayList<HotContentListBean>?, type: Int): SearchRecentListFragment {
            val fragment = SearchRecentListFragment()
            val args = Bundle()
            // detailJson is filled from detail before the list goes into the arguments. openItem
            // later passes detailJson, not detail, to clickItem2Detail.
            list?.forEach { it.detailJson = it.detail.toString() }
            args.putParcelableArrayList(ARG_LIST, list)
            args.putInt(ARG_TYPE, type)
            fragment.setArguments(args)
            return fragment
        }

        private fun openItem(target: SearchRecentListFragment, position: Int) {
            val item = target.items!![position]
            // The request source is the fragment type plus 1810012. For type 3 this gives 1810015.
            val requestSource = target.type + 1810012
            // The callback's string and number become the title and request source passed to
            // openContent, which only reports the search.
            MainSearchHelper.clickItem2Detail(
                target.context, target.scanDao,
                item.detailJson, item.contentTitle, item.contentType, item.url, requestSource
            ) { s: String?, l: Int ->
                openContent(
                    target,
                    item,
                    s,
                    l.toInt()
                )
            }
        }

        private fun openContent(
            target: SearchRecentListFragment,
            item: HotContentListBean, title: String?,
            requestSource: Int
        ) {
            // The last argument is -1 when the fragment type is 0.
            SearchStatsReporter.reportSearch(
                target.context, title, item.orderNum, item.tag, item.status,
                requestSource, if(target.type != 0)target.type else -1
            )
        }
    }
}
