package cn.org.dalrifen.solterex.home

import cn.org.dalrifen.solterex.engine.bean.HomeIconData

/**
 * Immutable state object for the quick-icons section on the Home screen.
 */
data class HomeQuickIconsState(
    val list: List<HomeIconData>,
    val isResolved: Boolean,
    val isLoadFailed: Boolean,
) {

    /**
     * isResolved tells "not loaded yet" (empty()) apart from "loaded but empty"
     * (ofLoaded(emptyList())). A failed load is still resolved, with isLoadFailed set.
     */
    companion object {

        /**
         * The default state: empty list, not yet resolved.
         */
        fun empty(): HomeQuickIconsState = HomeQuickIconsState(
            list = emptyList(),
            isResolved = false,
            isLoadFailed = false
        )

        /**
         * Construct a resolved state from a list of icon data.
         *
         * @param list the resolved list.
         * @param loadFailed true if loading failed.
         */
        fun ofLoaded(list: List<HomeIconData>, loadFailed: Boolean = false): HomeQuickIconsState =
            HomeQuickIconsState(
                list = list,
                isResolved = true,
                isLoadFailed = loadFailed
            )
    }
}
