/*
 * Holds an added comment together with its type id and the id of the comment it replies to; the
 * three values are fixed in the constructor and read only through the getters.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

class AddCommentEvent{
     private val typeId:Long
//评论内容
     private val comment : CommentData
    private val repliedCommentId:Long

     /**
      * When the caller omits repliedCommentId, it is 0.
      */
     constructor(
         typeId: Long,
         comment: CommentData,
         repliedCommentId: Long = 0
     ){
         this.typeId = typeId
         this.comment = comment
         this.repliedCommentId = repliedCommentId
     }

     fun getTypeId():Long = typeId
     fun getComment():CommentData = comment
     fun getRepliedCommentId():Long = repliedCommentId

}
