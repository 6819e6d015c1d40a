package cn.org.dalrifen.solterex.ugc.video.detail

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/*
*评论
* @param cid 评论ID
* @param content 评论内容
* @param createTime 创建时间
* @param headImgUrl 头像Url
* @param isLike 是否赞
* @param nickname 用户昵称
* @param statLikeCount 点赞量
* @param statReplyCount 回复量
* @param uid 用户ID
* @param children 子评论列表
* @param anonymousStatus 匿名状态
* @param imgUrl 回复内容有图片则用于图片URL
* @param imgHeight 回复内容有图片则用于图片高度
* @param imgWidth 回复内容有图片则用于图片宽度
* @param replyNickname 当前评论是对该用户评论的回复
* @param replyUid 父级评论的用户ID
* */
@Keep
@Parcelize
class CommentData(
    val cid: Long = 0,
    val content: String? = null,
    val createTime: Long = 0,
    val headImgUrl: String? = null,
    var isLike: Boolean = false,
    val nickname: String? = null,
    var statLikeCount: Int = 0,
    var statReplyCount: Int = 0,
    val uid: Long = 0,
    var children:List<CommentData>? = null,
    var childrenNum: Int = 0,
    var hospital: String? = null,
    var anonymousStatus: Int? = null,
    var imgUrl: String? = null,
    var imgHeight: Int? = null,
    var imgWidth: Int? = null,
    var replyNickname: String? = null,
    var replyUid: Long? = null
) : Parcelable {

    var isSupporting = false

    var showHighlight = false

    /**
     * Gives the target state for a toggle request: 0 when currently liked (unlike), 1 otherwise.
     */
    fun getToggleSupport(): Int {
        return if (isLike) 0 else 1;
    }

    /**
     * Flips isLike and moves the count in step, e.g. 5 liked becomes 4 unliked; counts are not
     * clamped, so an unliked 0 would reach -1 on unlike.
     */
    fun toggleSupport() {
        if (isLike) {
            isLike = false;
            statLikeCount--
        } else {
            isLike = true;
            statLikeCount++
        }
    }
}
