/*
 * Parcelable route parameter carrying only the tag id of a subject list.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class UgcVideoSubjectListParam(
    val tagId: Long,
) : Parcelable
