/*
 * Praise request for a comment target. support is declared in the class body, so the data-class
 * equals, toString and copy leave it out, and it starts as true.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class PraiseCommentBody(
        val commentType: Int,
        val typeId: Long,
        val commentId: Long,
        val uid: Long,
        val type: Int
):RequestBody2{
    companion object {
        const val PRAISE_TYPE_ARTICLE = 1
        const val PRAISE_TYPE_COMMENT = 2
        const val PRAISE_TYPE_VIDEO = 3
    }

    //是否赞过
    var support = true
}
