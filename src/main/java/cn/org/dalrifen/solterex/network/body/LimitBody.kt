/*
 * Start/limit paging; LimitBody(40) yields start 40 and limit 20.
 */
package cn.org.dalrifen.solterex.network.body

data class LimitBody(
        val start: Int,
        val limit: Int
) {
    constructor(start: Int) : this(start, 20)
}
