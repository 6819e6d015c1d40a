/*
 * Requires preId while preName may be null; @Parcelize generates the code for passing it as a
 * Parcelable.
 */
package cn.org.dalrifen.solterex.drug

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
@Keep
class SpecialCrowdMedicationParam(val preId: Long, val preName:String?):Parcelable
