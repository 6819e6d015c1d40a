/*
 * Base search body: a domain, an optional keyword and a page number that defaults to page 1.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

open class MainSearchBody(
        domain: String,
        var keyword: String?,
        pageNum: Int = ListBodyV2.PAGE_NUM_MIN
) : ListBodyV2(pageNum), RequestBody2 {

    private val domains: Array<String> = arrayOf(domain)

    // -1表示不用该字段过滤
    var type = -1

    val domain: String
        get() = domains[0]

    /**
     * Page 1 counts as a refresh; pageNum 2 does not.
     */
    val isRefresh: Boolean
        get() = this.pageNum == ListBodyV2.PAGE_NUM_MIN

}
