/*
 * Shows mall task entries as a list, each with a cover image, a title and a colored description,
 * and opens the entry's route when a row is tapped. The base adapter is given the list, the row
 * layout and a click callback that receives the tapped position, which is resolved against the
 * same list passed to this constructor.
 */
package cn.org.dalrifen.solterex.mine.task

import android.widget.ImageView
import android.widget.TextView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.PerksMallItemData
import cn.org.dalrifen.solterex.expansion.getResColor
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

/**
 * 系统任务
 */
class YimiTaskMallAdapter(private val list: List<PerksMallItemData>) :
    BaseListAdapterKT<PerksMallItemData>(list, R.layout.me_recycler_item_task_mall, {
        /**
         * The callback indexes the constructor list directly rather than the adapter's beans, so a
         * position opens the right route only while that list matches the rows shown.
         */
        openMissionRoute(list, it)
    }) {

    // The routing helper lives in the companion because the click lambda is built inside the
    // superclass constructor call, where instance members cannot be referenced.
    companion object {
        /**
         * 跳转系统任务页面
         */
        private fun openMissionRoute(data: List<PerksMallItemData>, position: Int) {
            RouterJump.parseMissionRoute(data[position].routerUrl)
        }
    }

    override fun bindData(holder: BaseListVH, position: Int, itemType: Int) {
        val data = beans[position]
        holder.retrieveView<ImageView>(R.id.ivCover).load(data.imgUrl)
        holder.setText(R.id.tvTitle, data.title)
        holder.retrieveView<TextView>(R.id.tvDes).apply {
            text = data.describe
            // desColor is treated as a color resource and resolved to a color value before it is
            // applied.
            setTextColor(getResColor(data.desColor))
        }
    }

}
