/*
 * Holds a list offset and size plus a classifyId.
 */
package cn.org.dalrifen.solterex.network.body

/**
 * 获取专栏列表请求体
 */
data class ColumnListBody(val start:Int, val limit:Int, val classifyId:Long) {
    /**
     * The two-argument form passes 0L as classifyId.
     */
    constructor(start: Int, limit: Int):this(start,limit, 0L)
}
