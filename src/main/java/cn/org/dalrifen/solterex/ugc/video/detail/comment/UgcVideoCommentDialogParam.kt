/*
 * Parcelable argument set for a comment dialog. Type id, height and author uid are fixed at
 * construction, while replyUid starts null and can be changed later.
 */
package cn.org.dalrifen.solterex.ugc.video.detail.comment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UgcVideoCommentDialogParam(
    private val typeId: Long,
    /**
     * Dialog的高度
     */
    private val dialogHeight: Int,
    private val authorUid: Long,
    private var replyUid: Long? = null
) : Parcelable {
    fun getDialogHeight(): Int = dialogHeight

    fun getTypeId(): Long = typeId

    fun getAuthorUid(): Long = authorUid

    fun getReplyUid(): Long? = replyUid

    /**
     * Changes only this instance; a copy already written into a Bundle keeps the value it had when
     * parceled.
     */
    fun setReplyUid(value: Long?) {
        replyUid = value
    }
}
