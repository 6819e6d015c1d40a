/*
 * Paged search base that stores the domain string as a one-element array, reads it back through
 * getDomain, and defaults type to -1.
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

//资源搜索条件
open class ResourceQuery(
    domain: String,
    var keyword: String?,
    pageNum: Int = PAGE_NUM_MIN
) : PagedRequest(pageNum), RequestBodyMarker {

    private val domains:Array<String>

    var type = -1

    init {
        this.domains = arrayOf(domain)
    }

    fun getDomain():String{
        return domains[0]
    }

    /**
     * Compares pageNum with PAGE_NUM_MIN, so page 1 gives true and page 2 gives false.
     */
    val isFirstPage: Boolean
        get() = pageNum == PAGE_NUM_MIN
}
