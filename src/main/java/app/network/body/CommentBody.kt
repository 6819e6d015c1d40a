/*
 * Comment payload where type, target id and text are required, while each optional field stays
 * null until the caller sets it.
 */
package app.network.body

import cn.org.dalrifen.solterex.article.comment.bean.CommentTagItemBody

class CommentBody(
    val type: Int,
    val typeId: Long,
    val content: String
) {
    var anonymousStatus: Int? = null
    var imgInfo: ImageInfo2? = null
    var replyCommentId: Long? = null
    var replyUid: Long? = null
    var courseType: Int? = null
    var tagList: List<CommentTagItemBody>? = null

    /**
     * Holds the attached picture's url with its width and height.
     */
    class ImageInfo2(
        val url: String,
        val width: Int,
        val height: Int
    )


}
