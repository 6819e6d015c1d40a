/*
 * Parcelable holder for an optional type id and channel id, both null unless given.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class MainParams(
    val typeId: Int? = null,
    val channelId: Long? = null
) : Parcelable
