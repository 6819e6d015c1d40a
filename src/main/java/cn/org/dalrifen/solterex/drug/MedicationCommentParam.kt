/*
 * Arguments for the medication comment screen: typeId and drugUuId are required, preName may be
 * omitted; parceled by @Parcelize.
 */
package cn.org.dalrifen.solterex.drug

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
@Keep
class MedicationCommentParam(val typeId: Long, val drugUuId: String, val preName: String? = null
) : Parcelable
