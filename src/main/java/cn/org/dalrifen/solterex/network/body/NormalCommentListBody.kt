/*
 * Paged comment-list query: commentType and typeId are passed up to CommentListBody, while start
 * and commentId stay mutable.
 */
package cn.org.dalrifen.solterex.network.body

open class NormalCommentListBody(
        var start: Int,
        val limit: Int,
        val order: Int,
        var commentId: Long, commentType: Int, typeId: Long
) : CommentListBody(commentType, typeId) {
    companion object {
        const val SORT_LATEST = 0
        const val SORT_HOTTEST = 2
    }
}
