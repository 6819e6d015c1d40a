/*
 * Holds a video's preview URL, its course flag and presenter details. Every field is nullable and
 * defaults to null.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class VideoBean(
    var coursePreviewUrl: String? = null,
    var isCourseVideo: Boolean? = null,
    var proHeadUrl: String? = null,
    var proName: String? = null,
    var proOrgName: String? = null,
    var proTitle: String? = null,
    var subtitle: String? = null
) : Parcelable
