package cn.org.dalrifen.solterex.network.base.track.v1

/**
 *@Description 用于埋点  新的节点
 */

class TrackArticleBody (
    /**
     *  0  关注tab
     * 3 是找寻tab
     *  1 开源社日报
     * */
    var placeSource: Int = 1
) {
    /**
     * Starts at 0 and is never set in the constructor, so callers must assign it before sending.
     */
    var fromUid: Long = 0

    /**
     * 传默认值: -100
     * */
    val sourceLocation: Int = -100
}
