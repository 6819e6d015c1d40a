/*
 * Comment request payload: type, typeId and content are required, while reply, tag, anonymity and
 * image fields stay null unless set.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.article.comment.bean.CommentTagItemBody

/**
 * @Description 评论发布实体类，回复功能定义对应
 */
class AddCommentBody(val type: Int, val typeId: Long, val content: String) {
    var replyUid: Long? = null
    var replyCommentId: Long? = null
    var tagList: List<CommentTagItemBody>? = null
    var courseType : Int? = null
    var anonymousStatus: Int? = null

    var imgInfo: ImageInfo? = null

    /**
     * Image attachment described by its url and pixel width and height.
     */
    class ImageInfo(val url: String, val width: Int, val height: Int)
}
