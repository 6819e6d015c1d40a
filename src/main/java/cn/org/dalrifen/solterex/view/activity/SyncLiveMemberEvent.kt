/*
 * Parcelable event pairing an optional typeId with a member string, both defaulting to null.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class SyncLiveMemberEvent(val typeId: Int? = null,
                          val member: String? = null) : Parcelable
