/*
 * Extends the comment-list request body with fixed second and fifth arguments (20 and 1), and adds
 * a flag value and a mutable top comment id.
 */
package cn.org.dalrifen.solterex.article.comment.bean

import app.network.body.CommentListBody

class CommentFlagBean(current: Int, order: Int, topicId: Long, typeId: Long, val flag: Int) :
    CommentListBody(current, 20, order, topicId, 1, typeId) {
    companion object {
        const val FLAG_NORMAL_COMMENT = 0
        const val FLAG_REPORTED = 1
        const val FLAG_WONDERFUL_COMMENT = 2
        const val FLAG_FOLD_COMMENT = 4
    }

    var topCommentId: Long = 0
}
