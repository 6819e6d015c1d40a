/*
 * Base paged body in which pageNum is mutable, pageSize defaults to 20, and pages start at
 * PAGE_NUM_MIN (1).
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

open class PagedRequest(
    var pageNum: Int
) : RequestBodyMarker {
    var pageSize: Int = 20

    companion object {
        const val PAGE_NUM_MIN = 1
    }
}
