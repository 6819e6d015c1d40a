/*
 * Carries a deleted comment's cid with its type id and replied-comment id; the values are set once
 * at construction and exposed through getters.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

class DeleteCommentEvent{
    private val typeId:Long
         //评论Id
         private val cid : Long
    private val repliedCommentId:Long

    /**
     * When the caller omits repliedCommentId, it is 0.
     */
    constructor(
        typeId: Long,
        cid: Long,
        repliedCommentId: Long = 0
    ){
        this.typeId = typeId
        this.cid = cid
        this.repliedCommentId = repliedCommentId
    }

    fun getTypeId():Long = typeId
    fun getCid():Long = cid
    fun getRepliedCommentId():Long = repliedCommentId

}
