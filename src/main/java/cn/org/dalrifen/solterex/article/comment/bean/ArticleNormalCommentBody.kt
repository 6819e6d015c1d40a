/*
 * Request body for one page of an article's comments: passes 20 and 1 as fixed arguments to
 * NormalCommentListBody, and adds a flag and a top comment id.
 */
package cn.org.dalrifen.solterex.article.comment.bean

import cn.org.dalrifen.solterex.network.body.NormalCommentListBody

class ArticleNormalCommentBody(
    doctorId: Int,
    page: Int,
    articleId: Long,
    userId: Long,
    val flag: Int) :
    NormalCommentListBody(
        doctorId,
        20,
        page,
        articleId,
        1,
        userId) {
    companion object {
        const val FLAG_NORMAL_COMMENT = 0
        const val FLAG_REPORTED = 1
        const val FLAG_WONDERFUL_COMMENT = 2
        const val FLAG_FOLD_COMMENT = 4
    }
    var topCommentId = 0L
}
