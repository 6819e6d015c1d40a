/*
 * Parcelable pair of a channel type and name, both nullable.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class LiveChannelData(
    val type: Long?,
    val name: String?,
) : Parcelable
