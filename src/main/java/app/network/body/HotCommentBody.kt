/*
 * Paged hot-comment query body that defaults to page 1 with 20 items.
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

data class HotCommentBody(
    val type: Int,
    val typeId: Long,
    val isMore: Int = IS_MORE_FALSE,
    val pageNum: Int = 1,
    val pageSize: Int = 20
) : RequestBodyMarker {

    companion object {
        const val IS_MORE_TRUE = 1
        const val IS_MORE_FALSE = 0
    }

    /**
     * Declared in the class body, so data-class equals, hashCode and copy ignore it.
     */
    var topCommentId: Long = 0
}
