/*
 * Shows article search results, built from an ExperienceQuery that holds the keyword and the
 * parent's sort and time filters. When the parent implements ISearchArticleFragment, it is kept as
 * searchCallback from onAttach until onDetach, and prepareBody and getLogParams read the filters
 * from it. Only rows with itemType 1 are bound and clickable. The marker rows added by
 * onNoMoreData and onLoadComplete are skipped. A click hands the router URL and a detail-screen
 * launcher to SearchResultBinder.runDefaultJump, then reports the click and saves the title to
 * search history.
 */
package cn.org.dalrifen.solterex.view.fragment

import app.adapter2.BaseListAdapter
import android.content.Context
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams
import cn.org.dalrifen.solterex.search.bean.ArticleSearchItem
import app.network.body.ExperienceQuery
import app.network.body.ResourceQuery
import cn.org.dalrifen.solterex.search.ISearchArticleFragment
import app.search.adapter.SearchHistory
import app.search.adapter.SearchResultBinder

/**
 * 文章搜索界面
 */
class ArticleSearchFragment : BaseSearchFragment<ArticleSearchItem>() {
  override fun getSourceType(): Int {
    return 1
  }

  /**
   * Appends a marker row with itemType 1001. It is not 1, so bindItem and onItemClicked ignore it.
   */
  override fun onNoMoreData() {
    items.add(
      ArticleSearchItem()
        .apply { itemType = 1001 }
    )
  }

  override fun onLoadComplete() {
    items.add(
      ArticleSearchItem()
        .apply { itemType = 1002 }
    )
  }

  override fun getItemLayout(): Int {
    return R.layout.auto_dsl_item_article_search_result
  }

  override fun bindItem(holder: BaseListAdapter<ArticleSearchItem>.BaseViewHolder, position: Int, itemIndex: Int) {
    val item = items[itemIndex]
    // Marker rows are not articles, so they get neither binding nor an exposure report.
    if (item.itemType != 1) {
      return
    }

    SearchResultBinder.bindArticleItem(items[itemIndex], holder)
    item.reportExposure(pageLoader)
  }

  override fun onItemClicked(position: Int) {
    val currentItem = items[position]
    if (currentItem.itemType != 1) {
      return
    }

    val id = currentItem.articleId
    val title = currentItem.title
    val routeUrl = currentItem.routerUrl
    SearchResultBinder.runDefaultJump(routeUrl) {
      ArticleDetailActivity.start(
        context,
        ArticleDetailParams(
          id,
          getSearchSource(),
          title
        )
      )
    }
    loadMode = 2
    reportItemClick(position, id, title, 1)
    SearchHistory.saveAndNotify(searchHistoryDao, title, 1, id, getSourceType())
  }

  override fun getSearchSource(): Int {
    return 1810111
  }

  override fun prepareBody(body: ResourceQuery) {
    super.prepareBody(body)
    // The cast relies on createRequestBody returning an ExperienceQuery.
    body as ExperienceQuery

    // With no callback, no selected sort or a null apiValue, the sort field falls back to
    // "default".
    body.sortParam.field = searchCallback?.getSelectedSortFilter()?.apiValue as String? ?: "default"

    // With no time filter, both startTime and endTime become null.
    val range = searchCallback?.getSelectedTimeFilter()?.getSelectedTime()
    body.startTime = range?.first
    body.endTime = range?.second
  }

  override fun createRequestBody() = ExperienceQuery(keyword, 1)

  override fun isAutoLoad(): Boolean {
    return true
  }

  @JvmField
  var searchCallback: ISearchArticleFragment? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Any other parent leaves searchCallback null, so every filter uses its fallback.
    if (parentFragment is ISearchArticleFragment) {
      searchCallback = parentFragment as ISearchArticleFragment
    }
  }

  override fun onDetach() {
    searchCallback = null
    super.onDetach()
  }

  override fun getLogParams(): Triple<Int, Int, Int> {
    // Falls back to 1 for sort and -1 for time; the third slot is always -100.
    return Triple(
      searchCallback?.getSelectedSortFilter()?.trackValue ?: 1,
      searchCallback?.getSelectedTimeFilter()?.trackValue ?: -1,
      -100
    )
  }
}
