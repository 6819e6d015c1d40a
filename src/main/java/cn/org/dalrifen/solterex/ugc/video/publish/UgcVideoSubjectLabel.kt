/*
 * Parcelable subject tag that pairs an id with a nullable display name.
 */
package cn.org.dalrifen.solterex.ugc.video.publish

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class UgcVideoSubjectLabel(
        val tagId: Long,
        val tagName: String?
) : Parcelable
