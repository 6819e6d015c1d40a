/*
 * Request body for a like action, where type takes one of the PRAISE_TYPE constants.
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

data class PraiseCommentBody(
    val commentType: Int,
    val typeId: Long,
    val commentId: Long,
    val uid: Long,
    val type: Int
) : RequestBodyMarker {

    companion object {
        // 内容类型（0 帖子，1文章，2 评论，3视频）
        const val PRAISE_TYPE_ARTICLE = 1
        const val PRAISE_TYPE_COMMENT = 2
        const val PRAISE_TYPE_VIDEO = 3
    }

    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it.
     */
    var support = true
}
