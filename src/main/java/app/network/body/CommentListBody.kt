/*
 * Holds comment-list request paging, sort order and last comment id, and passes type and typeId to
 * TypeBody2.
 */
package app.network.body

open class CommentListBody(
    var start: Int,//评论开始位置
    val limit: Int,//请求评论的数目
    val order: Int,//评论排序
    var commentId: Long,//是否是点击更多评论，commentId为当前最后一条评论的id
    type: Int,
    typeId: Long
) : TypeBody2(type, typeId) {

    /**
     * Sort codes for the order field.
     */
    companion object {
        //最新
        const val SORT_LATEST = 0
        //最热
        const val SORT_HOTTEST = 2
    }

}
