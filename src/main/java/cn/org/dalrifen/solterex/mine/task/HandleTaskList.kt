/*
 * Drives a collapsible task list inside a RecyclerView. The same mutable list is given to the
 * adapter and kept here, so inserting or removing items in it and then calling the matching notify
 * method keeps list and adapter in step. Toggle rows expand or collapse their group in place. Task
 * rows open a detail page and remember that a refresh is pending. An item decoration adds 8dp of
 * transparent space after the last item of each group.
 */
package cn.org.dalrifen.solterex.mine.task

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.IYiMiTaskItem
import cn.org.dalrifen.solterex.engine.bean.YiMiTaskChildListBean
import cn.org.dalrifen.solterex.engine.bean.YiMiTaskTitleBean
import cn.org.dalrifen.solterex.engine.bean.YiMiTaskToggleBean
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.utils.MissionCenterConstant
import cn.org.dalrifen.solterex.view.adapter.YiMiTaskListAdapter
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration

/**
 * 公共组件处理，任务条目在 [rvList] 中的处理
 * */
class HandleTaskList(rvList: RecyclerView, list: MutableList<IYiMiTaskItem>) {

    /**
     * This is the very list passed to YiMiTaskListAdapter, not a copy, so positions here match
     * adapter positions.
     */
    private val taskList = list

    /**
     * 有待刷新的任务
     * */
    private var pendingTaskId = 0L

    init {
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = YiMiTaskListAdapter(list,
            object : BaseListAdapterKT.BaseListItemClickListener {
                override fun onItemClickListener(position: Int) {
                    val bean = taskList[position]
                    if (bean is YiMiTaskChildListBean) {
                        if (MissionCenterConstant.toMissionDetail(rvList.context as Activity, bean)) {
                            // The task is marked pending only when toMissionDetail returns true; a
                            // task id of 0 cannot be told apart from nothing pending.
                            pendingTaskId = bean.id.toLong()
                        }
                    } else if (bean is YiMiTaskToggleBean) {
                        // 切换展开/收合文字
                        bean.isExpand = !bean.isExpand
                        // The toggle row itself is redrawn first, so its expanded or collapsed
                        // text is updated before the child rows change.
                        rvList.adapter?.notifyItemChanged(position)

                        // 新增/删除分组下的所有任务条目
                        val start = bean.index
                        // bean.index is where the group's children start, e.g. index 3 with 4
                        // children covers positions 3 to 6. Expanding and collapsing both rely on
                        // index and list being unchanged between toggles.
                        val count = bean.list.size
                        if (bean.isExpand) {
                            taskList.addAll(start, bean.list)
                            rvList.adapter?.notifyItemRangeInserted(start, count)
                        } else {
                            val end = start + count
                            // Clearing the subList view removes exactly positions start until end
                            // from the backing list, e.g. subList(3, 7) drops 4 rows.
                            taskList.subList(start, end).clear()
                            rvList.adapter?.notifyItemRangeRemoved(start, count)
                        }
                    }
                }
            })
        rvList.addItemDecoration(
            MyLinearDividerDecoration.Builder(rvList.context)
                .setColor(R.color.transparent)
                .setHeightOrWidth(getDp(8))
                .setListener { view: RecyclerView, current: View ->
                    isGroupEnd(view, current)
                }.builder()
        )
    }

    /**
     * 判断是否每组任务列表的末尾，保证板块之间的间隔
     * */
    private fun isGroupEnd(view: RecyclerView, current: View): Boolean {
        val position = view.getChildAdapterPosition(current)
        // An unknown position such as RecyclerView.NO_POSITION (-1) fails this range check and
        // gets no spacing.
        return if (position in 0 until taskList.size) {
            val index = position + 1
            // A row ends its group when it is the last item or the next row is a title, e.g. with
            // 5 items position 4 gives index 5, which equals size and returns true.
            index == taskList.size || taskList[index] is YiMiTaskTitleBean
        } else {
            false
        }
    }

    /**
     * 是否有待刷新的任务，查询后重置
     * */
    fun isNeedRefresh(): Boolean {
        if (pendingTaskId == 0L) {
            return false
        }
        // The flag is consumed on read, so a second call returns false until another task detail
        // is opened.
        pendingTaskId = 0
        return true
    }


}
