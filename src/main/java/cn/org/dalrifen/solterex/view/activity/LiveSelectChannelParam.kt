/*
 * Parcelable route parameter carrying a LiveInfoId type id and a list of LiveChannelData entries.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class LiveSelectChannelParam(
    override val typeId: Long?,
    val list: List<LiveChannelData>
) : LiveInfoId(), Parcelable
