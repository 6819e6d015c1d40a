/*
 * Shows column search results as book cards with follow buttons and keeps each card's follow state
 * in step with FocusEvent3 events from the event bus. An AttentionBinder shares the fragment's
 * items list, drives the follow button and calls refreshItem when a row changes. The fragment
 * registers on the bus in onViewCreated and unregisters in onDestroyView, so it receives events
 * only while its view exists. A click navigates to the row's router URL, then reports the click
 * and saves the title and URL to history.
 */
package cn.org.dalrifen.solterex.view.fragment

import app.adapter2.BaseListAdapter
import android.os.Bundle
import android.view.View
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.search.bean.ColumnSearchItem
import cn.org.dalrifen.solterex.search.bean.SearchItem
import cn.org.dalrifen.solterex.utils.EventBusHelper
import app.attention.AttentionBinder
import app.attention.AttentionListener
import event.FocusEvent3
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.route.Router
import app.search.adapter.SearchHistory
import app.search.adapter.SearchResultBinder
import thread.ThreadUtils

/**
 *  专栏 搜索
 */
class ColumnSearchFragment : BaseSearchFragment<ColumnSearchItem>() {
  override fun getSourceType(): Int {
    return 13
  }

  /**
   * Appends a marker row with itemType 1001 after the last result.
   */
  override fun onNoMoreData() {
    val columnSearchItem = ColumnSearchItem().apply {
      itemType = 1001
    }
    items.add(columnSearchItem)
  }

  override fun getItemLayout(): Int {
    return R.layout.auto_dsl_item_book_card_search_result
  }

  override fun bindItem(holder: BaseListAdapter<ColumnSearchItem>.BaseViewHolder, position: Int, itemIndex: Int) {
    val item = items[position]

    // The cast lets the shared book-card binder take this helper even though it is typed for
    // ColumnSearchItem.
    SearchResultBinder.bindBookItem(columnListHelper as AttentionBinder<SearchItem>, item, holder)
    item.reportExposure(pageLoader)
  }

  override fun onItemClicked(position: Int) {
    val currentItem = items[position]
    val id = currentItem.columnId
    val title = currentItem.showTitle

    val routeUrl = currentItem.routerUrl

    // 不管routeUrl跳转成功还是失败，都继续上报并保存搜索记录
    Router.navigate(routeUrl)

    loadMode = 2

    reportItemClick(position, id, title, 9)
    SearchHistory.saveAndNotify(searchHistoryDao, title, 13, id, getSourceType(),currentItem.routerUrl)
  }

  override fun getSearchSource(): Int {
    return 1810119
  }

  @JvmField
  val columnListHelper = AttentionBinder(
    this, "主搜索-专栏搜索结果页", items, object : AttentionListener<ColumnSearchItem> {
      override fun onItemChanged(position: Int) {
        refreshItem(position)
      }
    }
  )

  @Subscribe(threadMode = ThreadMode.MAIN) // 在主线程
  fun onAttentionChanged(event: FocusEvent3) {
    // Events are handled only for a position the binder reports as loading; all other events are
    // ignored.
    if (!columnListHelper.isPositionLoading(event.position)) return
    ThreadUtils.execute {
      // Updates only the first row with the event's columnId whose follow state differs from
      // status == 1. A repeated event therefore changes nothing.
      for (i in 0 until items.size) {
        val item = items[i]
        if (item.columnId == event.columnId && item.isAttention != (event.status == 1)) {
          item.setAttention(event.status)
          refreshItem(i)
          break
        }
      }
    }
  }

  private fun refreshItem(position: Int) {
    ThreadUtils.execute { baseAdapter.notifyItemChanged(position) }
  }

  override fun onDestroyView() {
    EventBusHelper.unregister(this)
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // 注册eventbus
    EventBusHelper.register(this)
  }
}
