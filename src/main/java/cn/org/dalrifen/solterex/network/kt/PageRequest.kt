/*
 * Open paging state holding page number, page size and an optional keyword.
 */
package cn.org.dalrifen.solterex.network.kt

open class PageRequest (
    val pageNum: Int=0,
    val pageSize: Int=0
) {
    var keyword: String? = null
}
