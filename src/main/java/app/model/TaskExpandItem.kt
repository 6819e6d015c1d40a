/*
 * Expandable task group holding child items and an index; its icon and label are recomputed from
 * isExpand on each read, so flipping the flag is enough.
 */
package app.model

import ext.getString4
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.YiMiTaskChildListBean

class TaskExpandItem(var isExpand:Boolean ,val list:List<YiMiTaskChildListBean>,val index:Int) :Tagged{

    val iconRes: Int
        get() = if (isExpand) R.drawable.my_se_icon else R.drawable.list1_nav_icon

    val expandText: String
        get() = getString4(if (isExpand) R.string.text_unexpand else R.string.text_expand)
}
