/*
 * Returns one layout type for the whole list from a single flag: 1 when isOften is set, otherwise
 * 0, ignoring the item and its position.
 */
package cn.org.dalrifen.solterex.home.channel.attention.header

import cn.org.dalrifen.solterex.home.channel.attention.header.bean.RecommendTopicData
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate

class RecommendAttentionTypeDelegate : MultiTypeDelegate<RecommendTopicData>() {
    var isOften = false

    override fun getItemType(t: RecommendTopicData, position: Int): Int {
        return if (isOften) 1 else 0
    }
}
