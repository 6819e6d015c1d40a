/*
 * Request body that sets the collected state of an item: typeId names the item, collect gives the
 * new state, and collectType takes one of the companion codes.
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

data class CollectBody(
    val typeId: Long,
    val collect: Boolean,
    val collectType: Int
) : RequestBodyMarker {

    /**
     * The codes are not contiguous (0, 1, 10, 13, 14), so they cannot be used as array indexes.
     */
    companion object {
        /**
         * 观点-收藏类型
         */
        const val COLLECT_ARTICLE = 0

        /**
         * 视频-收藏类型
         */
        const val COLLECT_VIDEO = 1

        /**
         * 专题-收藏类型
         */
        const val COLLECT_SUBJECT = 10
        /**
         * 专栏-收藏类型
         */
        const val COLLECT_SERIES = 13

        /**
         * 会议-收藏类型
         */
        const val COLLECT_MEETING = 14
    }

}
