package cn.org.dalrifen.solterex.ugc.video.detail

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * UGC视频详情页入参。
 * 普通模式：typeId 为要打开的视频id（大于0），前后翻页以 authorUid、categoryId、publishTime、meetingId 为条件；
 * 标签页模式（isSubjectTag）：按 tagId、sortType 分页，两者都必须有值。
 */
@Keep
@Parcelize
class UgcVideoDetailParam(
    var typeId: Long = 0,
    var userTypeId: Long? = null,
    var subjectTagId: Long? = null,
    var originType: Long? = null,
    var authorUid: Long? = null,
    var categoryId: Long? = null,
    var publishTime: Long? = null,
    var meetingId: Long? = null,
    var tagId: Long? = null,
    var sortType: Int? = null,
    var topCommentId: Long? = null,
    var from4: Long? = null,
    var isFromCreatorCenter: Boolean = false,
    var isNoMore: Boolean = false,
    var isSubjectTag: Boolean = false
) : Parcelable
