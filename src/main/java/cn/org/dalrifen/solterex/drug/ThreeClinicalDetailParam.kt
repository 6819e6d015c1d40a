/*
 * Detail arguments with a required typeId and an optional preId, parcelable through the
 * @Parcelize-generated code.
 */
package cn.org.dalrifen.solterex.drug

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
@Keep
class ThreeClinicalDetailParam(val typeId: Long, val preId: Long?) : Parcelable
