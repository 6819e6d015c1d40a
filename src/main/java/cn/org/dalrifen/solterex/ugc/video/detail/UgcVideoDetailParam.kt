/*
 * Carries the UGC video detail screen's arguments as one Parcelable whose Parcel code @Parcelize
 * generates from the constructor properties. Every field is a var with a default, so callers set
 * only what their mode needs; tagId and sortType read subjectTagId and originType each time they
 * are asked for.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * UGC视频详情页入参。
 * 普通模式：typeId 为要打开的视频id（大于0），前后翻页以 authorUid、categoryId、publishTime、meetingId 为条件；
 * 标签页模式（带 subjectTagId 进入）：按 subjectTagId、originType 分页，两者都必须有值，
 * 上级已加载的列表随 VideoFilter 传入。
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
    var topCommentId: Long? = null,
    var from4: Long? = null,
    var isFromCreatorCenter: Boolean = false,
    var isNoMore: Boolean = false
) : Parcelable {
    /** 标签页的标签id */
    val tagId: Long? get() = subjectTagId

    /** 标签页的排序类型 */
    val sortType: Long? get() = originType

    /**
     * Only subjectTagId decides the mode; originType is not looked at here.
     */
    val isSubjectTag: Boolean get() = subjectTagId != null
}
