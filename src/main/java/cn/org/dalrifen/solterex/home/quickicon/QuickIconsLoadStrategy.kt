/*
 * Turns cached icons and request results into HomeQuickIconsState, preferring fresh data when the
 * request succeeded.
 */
package cn.org.dalrifen.solterex.home.quickicon

import cn.org.dalrifen.solterex.engine.bean.HomeIconData
import cn.org.dalrifen.solterex.home.HomeQuickIconsState

class QuickIconsLoadStrategy {

    fun fromCache(cache: List<HomeIconData>): HomeQuickIconsState? {
        // An empty cache gives null, so nothing is shown from it.
        if (cache.isEmpty()) return null
        return HomeQuickIconsState.ofLoaded(cache)
    }

    fun fromRequestResult(
        cache: List<HomeIconData>,
        requestResult: HomeQuickIconRequestResult,
    ): HomeQuickIconsState {
        if (requestResult.isSuccess) {
            return HomeQuickIconsState.ofLoaded(requestResult.list)
        }
        // On failure the cached list is used instead, with true passed as the second argument.
        return HomeQuickIconsState.ofLoaded(cache, true)
    }

}
