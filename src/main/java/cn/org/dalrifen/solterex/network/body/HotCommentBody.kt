/*
 * Comment-list request body: type and typeId pick the target, isMore takes IS_MORE_FALSE or
 * IS_MORE_TRUE, and paging starts at page 1 with 20 items.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class HotCommentBody(
        val type: Int,
        val typeId: Long,
        // 0:不更多 1:更多
        val isMore: Int = IS_MORE_FALSE,
        // 从1开始
        val pageNum: Int = 1,
        val pageSize: Int = 20
) : RequestBody2 {

    // 当前客户端看到的第一条评论id
    var topCommentId: Long = 0L

    companion object {
        const val IS_MORE_FALSE: Int = 0
        const val IS_MORE_TRUE: Int = 1
    }

}
