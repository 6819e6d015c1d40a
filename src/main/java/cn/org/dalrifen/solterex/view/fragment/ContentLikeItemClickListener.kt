/*
 * Handles a tap on a content-like cell by toggling the item in the fragment's selection, flipping
 * its select state, redrawing that one cell and refreshing the confirm button.
 */
package cn.org.dalrifen.solterex.view.fragment

import app.adapter2.BaseListAdapter

import cn.org.dalrifen.solterex.engine.bean.ContentLikeItem

class ContentLikeItemClickListener(
    private val items: List<ContentLikeItem>,
    private val fragment: SelectContentLikeFragment
): BaseListAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        val item = items[position]
        if (fragment.selectedItems.contains(item)) {
            fragment.selectedItems.remove(item)
        } else {
            fragment.selectedItems.add(item)
        }
        // The flip ignores the membership test above; the two stay in step because the fragment
        // seeds selectedItems from the items in state 1.
        item.setSelectState(if (item.getSelectState() == 0) 1 else 0)
        fragment.requireBinding().recyclerView.adapter?.notifyItemChanged(position)
        fragment.updateConfirmButton()
    }
}
