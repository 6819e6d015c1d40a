/*
 * Lists searched columns with the item_search_column layout. Tapping a row opens that item's
 * routerUrl through Router, and binding each row is handed to the shared AttentionBinder.
 */
package cn.org.dalrifen.solterex.column.search

import app.adapter2.BaseListAdapter
import app.attention.AttentionBinder
import cn.org.dalrifen.solterex.R
import app.route.Router

class SearchColumnAdapter(
    private val listHelper: AttentionBinder<SearchColumnData>,
    list: List<SearchColumnData>
) :
    BaseListAdapter<SearchColumnData>(list, R.layout.item_search_column, object : BaseListAdapter.OnItemClickListener {

        override fun onItemClick(pos: Int) {
            Router.open(list.get(pos).routerUrl)
        }

    }) {

    override fun convert(holder: BaseListAdapter<SearchColumnData>.BaseViewHolder, position: Int, viewType: Int) {
        listHelper.bindItem(getData().get(position), holder)
    }
}
