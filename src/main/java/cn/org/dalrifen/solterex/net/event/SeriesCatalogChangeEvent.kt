/*
 * Holds two mutable Ints, so changing either one alters equals and hashCode; PLAY,
 * SINGLE_BUY_SUCCESS and BUY_ALL_SUCCESS name type codes 1, 2 and 3.
 */
package cn.org.dalrifen.solterex.net.event

/**
 * 两个目的 1：通知评论，播放切换
 *         2：订阅状态变更后通知进行数据更改
 */
data class SeriesCatalogChangeEvent(var type:Int,var classifyPosition:Int) {
    companion object{
        const val PLAY = 1
        const val SINGLE_BUY_SUCCESS = 2
        const val BUY_ALL_SUCCESS = 3
    }
}
