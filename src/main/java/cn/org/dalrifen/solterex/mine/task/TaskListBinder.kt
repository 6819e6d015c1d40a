/*
 * Connects a task RecyclerView to a shared mutable list of Tagged rows. Child task rows are passed
 * to TaskActionDispatcher. Expandable rows insert or remove their children in that same list. The
 * adapter holds this list too, so each change is followed by the matching notify call.
 * selectedChildId holds the last task the dispatcher accepted until consumeSelectedChildId clears
 * it.
 */
package cn.org.dalrifen.solterex.mine.task

import app.adapter.YiMiTaskAdapter
import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.YiMiTaskChildListBean
import cn.org.dalrifen.solterex.utils.TaskActionDispatcher
import app.decoration2.LinearDividerDecoration
import app.model.MemberDayInfo
import app.model.Tagged
import app.model.TaskExpandItem
import ext.dpToPxInt

class TaskListBinder(
    rvList: RecyclerView,
    private val list: MutableList<Tagged>
) {
    /**
     * Zero means no selection is pending, and consumeSelectedChildId relies on that.
     */
    var selectedChildId: Long = 0L
        private set

    init {
        rvList.setLayoutManager(LinearLayoutManager(rvList.context))
        rvList.setAdapter(YiMiTaskAdapter(list, object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(clickedIndex: Int) {
                val item = list[clickedIndex]
                if (item is YiMiTaskChildListBean) {
                    // The RecyclerView's context must be an Activity, or this cast throws.
                    val activity = rvList.context as Activity
                    if (TaskActionDispatcher.handleTask(activity, item)) {
                        selectedChildId = item.id.toLong()
                    }
                } else if (item is TaskExpandItem) {
                    // The header row is redrawn in its new state before its children are added or
                    // removed.
                    item.isExpand = !item.isExpand
                    val adapter = rvList.adapter
                    adapter?.notifyItemChanged(clickedIndex)
                    // Children are inserted at item.index, and collapsing removes count rows from
                    // that same spot, so that range must still hold exactly those children. For
                    // example, index 3 with 2 children fills positions 3 and 4.
                    val position = item.index
                    val count = item.list.size
                    if (item.isExpand) {
                        list.addAll(position, item.list)
                        val adapter2 = rvList.adapter
                        adapter2?.notifyItemRangeInserted(position, count)
                    } else {
                        list.subList(position, position + count).clear()
                        val adapter2 = rvList.adapter
                        adapter2?.notifyItemRangeRemoved(position, count)
                    }
                }
            }
        }))
        rvList.addItemDecoration(
            LinearDividerDecoration.Builder(rvList.context)
                .setColorRes(R.color.grey_bg)
                .setDividerSize(dpToPxInt(8))
                .setFilter { recyclerView, view ->
                    val position = recyclerView.getChildAdapterPosition(view)
                    // A gap is drawn below the last row and below any row that is followed by a
                    // MemberDayInfo, which separates the groups. Positions outside the list, such
                    // as -1, get no gap.
                    position >= 0 && position < list.size && (position + 1 == list.size || list[position + 1] is MemberDayInfo)
                }
                .build()
        )
    }

    /**
     * Returns whether a selection was pending and resets it, so it returns true at most once per
     * accepted task; the id itself is not returned.
     */
    fun consumeSelectedChildId(): Boolean {
        val id = selectedChildId
        if (id == 0L) return false
        selectedChildId = 0L
        return true
    }
}
