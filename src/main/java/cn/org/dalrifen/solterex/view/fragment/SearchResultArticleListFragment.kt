/*
 * Shows the article search results as a list inside a parent fragment that implements
 * ISearchArticleFragment. The parent is captured in onAttach and cleared in onDetach. The base
 * class drives loading and rendering, and this subclass supplies the layout, the request body, the
 * tracking values and the placeholder rows. fillSearchBody copies the parent's sort and time
 * selections into a MainSearchArticleBody, and getTrackValues reports the same selections. Only
 * rows of item type 1 are bound or clickable; the other rows are the markers added by
 * insertRelatedWordItem and addNoDataFooter.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.content.Context

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams
import cn.org.dalrifen.solterex.network.body.MainSearchArticleBody
import cn.org.dalrifen.solterex.network.body.MainSearchBody
import cn.org.dalrifen.solterex.search.ISearchArticleFragment
import cn.org.dalrifen.solterex.search.MainSearchHelper
import cn.org.dalrifen.solterex.search.ScanHistoryHelper
import cn.org.dalrifen.solterex.search.bean.AllResultExpreience
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

/**
 * 搜索-文章tab-结果页面列表
 */
class SearchResultArticleListFragment : BaseSearchResultListFragment<AllResultExpreience>() {
    /**
     * Null when the parent is not an ISearchArticleFragment, and again after detach, so every
     * reader goes through safe calls with a fallback.
     */
    private var searchParent: ISearchArticleFragment? = null


    override fun getLayoutId() = R.layout.item_search_all_article

    override fun bindRealData(holder: BaseListAdapterKT<AllResultExpreience>.BaseListVH, position: Int, realPosition: Int) {
        val item = dataList[realPosition]
        // Marker rows of type 1001 or 1002 are skipped here, so they are neither bound with
        // article data nor reported as shown.
        if (item.itemType == 1) {
            MainSearchHelper.bindExpreienceData(dataList[realPosition], holder)
            item.show(trackParams)
        }
    }

    override fun clickItem(position: Int) {
        val item = dataList[position]
        if (item.itemType != 1) {
            return
        }
        val articleId = item.articleId
        val title = item.title
        val routerStr = item.routerUrl
        // openArticleDetail is handed over as a lambda, so MainSearchHelper.firstRouter decides,
        // for this router string, whether the detail page opens.
        MainSearchHelper.firstRouter(routerStr) { openArticleDetail(articleId, title) }
        setSearchAction(2)
        trackResultClick(position, articleId, title, 1)
        ScanHistoryHelper.sendScanHistoryEvent(scanDao, title, 1, articleId, searchType)
    }

    private fun openArticleDetail(articleId: Long, title: String?) {
        ArticleDetailActivity.start(context, ArticleDetailParams(articleId, from4, title))
    }


    override fun getTrackValues(): Triple<Int, Int, Int> {
        // Without a parent or a selection, sort falls back to 1 and time to -1; type is always
        // -100 for this list.
        val sort = searchParent?.selectedSortFilter?.trackValue ?: 1
        val time = searchParent?.selectedTimeFilter?.trackValue ?: -1
        val type = -100
        return Triple(sort, time, type)
    }

    override fun insertRelatedWordItem() {
        dataList.add(AllResultExpreience().apply { itemType = 1002 })
    }

    override fun addNoDataFooter() {
        dataList.add(AllResultExpreience().apply { itemType = 1001 })
    }

    override fun fillSearchBody(body: MainSearchBody) {
        super.fillSearchBody(body)
        // The cast assumes the body is the MainSearchArticleBody built by getSearchBody; any other
        // MainSearchBody subtype throws ClassCastException.
        val articleBody: MainSearchArticleBody = body as MainSearchArticleBody
        // Falls back to "default" when no sort filter is available; with no time filter, startTime
        // and endTime are both set to null.
        articleBody.sortParam.field = searchParent?.selectedSortFilter?.apiValue as String? ?: "default"
        val selectedVal = searchParent?.selectedTimeFilter?.getSelectedTime()
        articleBody.startTime = selectedVal?.first
        articleBody.endTime = selectedVal?.second
    }

    override fun getFrom4() = 1810111

    override fun getSearchType() = 1

    override fun getSearchBody() = MainSearchArticleBody(keyword, 1)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is ISearchArticleFragment) {
            searchParent = parent
        }
    }

    override fun onDetach() {
        searchParent = null
        super.onDetach()
    }


    override fun isManualLoad() = true
}
