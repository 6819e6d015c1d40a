/*
 * Parcelable arguments for a comment detail list, which can be passed through an Intent or Bundle.
 */
package cn.org.dalrifen.solterex.view.params

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * When omitted, relateId defaults to 0 and nickName to null.
 */
@Keep
@Parcelize
class CommentDetailListParams(
        val type: Int,//1-评论的评论，2-建议的评论
        val relateId: Long = 0,//元评论的id
        val typeId: Long,//建议的id/小咨询的id
        val nickName: String? = null
) : Parcelable
