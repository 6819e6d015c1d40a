/*
 * Parcelable route parameter carrying a LiveInfoId type id and an optional price.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class LiveSelectFeeModeParam(
    override val typeId: Long?,
    val price: Int?
) : LiveInfoId(), Parcelable
