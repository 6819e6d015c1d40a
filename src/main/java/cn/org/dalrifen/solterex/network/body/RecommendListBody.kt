/*
 * Request body for one page of a category's recommend list; page size defaults to 20, timestamp to
 * 0.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class RecommendListBody(
    val pageNum : Int,
    val categoryId : Long,
    val pageSize : Int = 20,
    val timestamp : Long = 0,
    val tag : String = "",
) : RequestBody2
