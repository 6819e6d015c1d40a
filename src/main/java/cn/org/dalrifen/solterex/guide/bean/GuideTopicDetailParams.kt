/*
 * Parcelable arguments that name a guide topic by its type id and title.
 */
package cn.org.dalrifen.solterex.guide.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class GuideTopicDetailParams(
    val typeId: Long,
    val title: String?,
) : Parcelable
