/*
 * Page-numbered base body: pageNum starts at PAGE_NUM_MIN (1); pageSize defaults to 20 and stays
 * writable.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

open class ListBodyV2 (
        // 从1开始
        var pageNum: Int
) : RequestBody2 {

    var pageSize: Int = 20

    companion object {
        const val PAGE_NUM_MIN = 1
    }

}
