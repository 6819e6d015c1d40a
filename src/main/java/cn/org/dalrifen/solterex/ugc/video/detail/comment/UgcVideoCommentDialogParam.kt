package cn.org.dalrifen.solterex.ugc.video.detail.comment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the dialog's settings can travel in a Bundle. Only the last field is mutable after
 * construction.
 */
@Parcelize
class UgcVideoCommentDialogParam(
    private val authorUid: Long,
    /**
     * Dialog的高度
     */
    private val dialogHeight: Int,
    private val replyUid: Long,
    private var typeId: Long? = null
) : Parcelable {
    /**
     * Returns the height given at construction unchanged.
     */
    fun getDialogHeight(): Int = dialogHeight

    fun getTypeId(): Long = authorUid

    fun getAuthorUid(): Long = replyUid

    fun getReplyUid(): Long? = typeId

    fun setReplyUid(value: Long?) {
        typeId = value
    }
}
