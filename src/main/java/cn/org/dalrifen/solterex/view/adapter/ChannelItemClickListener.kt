/*
 * Forwards a tap on a child of a nested row to the outer adapter's common listener as a row and
 * child index pair.
 */
package cn.org.dalrifen.solterex.view.adapter

import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

class ChannelItemClickListener(private var rowPosition: Int,
                               private var adapter: ChannelArticleListNewAdapter)
    : BaseListAdapterKT.BaseListItemClickListener {

    override fun onItemClickListener(childPosition: Int) {
        // Drops the call when either index is -1, the value RecyclerView uses for no position.
        if (rowPosition > -1 && childPosition >-1) {
            adapter.commonListener.onChildRecycleItemClick(rowPosition, childPosition)
        }
    }
}
