package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The live or course subject of a feed item: ids, start time, live state, sign-up state and the
 * speaker. Every field is nullable with a null default, so a partial payload still builds an
 * instance.
 */
@Keep
@Parcelize
class SubjectBean(
    var subjectId: Long? = null,
    var subjectType: Int? = null,
    var studioId: Long? = null,
    var showType: Int? = null,
    var subjectPv: Int? = null,
    var startTime: Long? = null,
    var liveStatus: Int? = null,
    var signup: Boolean? = null,
    var isShowSignUp: Boolean? = null,
    var isShowRelative: Boolean? = null,
    var isCourseVideo: Boolean? = null,
    var proHeadUrl: String? = null,
    var proName: String? = null,
    var proOrgName: String? = null,
    var proTitle: String? = null,
    // price of a paid live/course subject; 0 or null is free
    var fee: Int? = null
) : Parcelable
