/*
 * Parcelable argument set for replying to a comment, carrying the target comment, type id, dialog
 * height and author uid; @Keep preserves it through code shrinking.
 */
package cn.org.dalrifen.solterex.ugc.video.detail.comment

import android.os.Parcelable
import androidx.annotation.Keep
import cn.org.dalrifen.solterex.ugc.video.detail.CommentData
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class UgcReplyCommentParam(
    val typeId: Long,
    /**
     * 被回复的评论数据
     */
    val comment: CommentData,
    val dialogHeight: Int,
    val authorUid: Long
) : Parcelable
