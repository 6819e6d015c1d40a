/*
 * Holds the outcome of an icon request: the icons and whether the call succeeded, with an empty
 * list on failure.
 */
package cn.org.dalrifen.solterex.home.quickicon

import cn.org.dalrifen.solterex.engine.bean.HomeIconData

data class HomeQuickIconRequestResult(
    val list: List<HomeIconData>,
    val isSuccess: Boolean,
) {

    override fun toString(): String {
        return "HomeQuickIconRequestResult(list=$list, isSuccess=$isSuccess)"
    }

}
