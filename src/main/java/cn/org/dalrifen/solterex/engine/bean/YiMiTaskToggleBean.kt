/*
 * A task list row that expands or collapses a group of child tasks, picking its arrow icon and its
 * label string from isExpand each time they are read.
 */
package cn.org.dalrifen.solterex.engine.bean

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.getStr

class YiMiTaskToggleBean(
    var isExpand: Boolean,
    val list: MutableList<YiMiTaskChildListBean>,
    val index: Int
) : IYiMiTaskItem {


    val icon: Int
        get() = if (isExpand) R.drawable.icon_up_arrow else R.drawable.icon_down_arrow

    val text: String
        get() = "${if (isExpand) R.string.close_all_task.getStr() else R.string.open_all_task.getStr()}"
}
