/*
 * Adapter for column search results whose rows are drawn by a shared ColumnListHelper and whose
 * row taps open the item's routerUrl.
 */
package cn.org.dalrifen.solterex.column.search

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.column.list.ColumnListHelper
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

class ColumnSearchAdapter(
    private val columnListHelper: ColumnListHelper<SearchColumnData>,
    list: List<SearchColumnData>
) : BaseListAdapterKT<SearchColumnData>(list, R.layout.column_recycler_right_item_normal, object : BaseListAdapterKT.BaseListItemClickListener {
        /**
         * The click handler reads the constructor's list, while bindData reads beans, so both must
         * hold the same items.
         */
        override fun onItemClickListener(index: Int) {
            RouterJump.parseMissionRoute(list[index].routerUrl)
        }
}) {

    override fun bindData(holder: BaseListVH, type: Int, position: Int) {
        // Like the recommend list, it binds by position and leaves the cover image untouched.
        columnListHelper.setColumnItem(beans[position], holder, false)
    }

}
