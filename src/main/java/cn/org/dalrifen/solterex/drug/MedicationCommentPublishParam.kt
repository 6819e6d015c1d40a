/*
 * Carries a typeId and drugName for comment publishing, both required; @Parcelize supplies the
 * Parcelable implementation.
 */
package cn.org.dalrifen.solterex.drug

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
@Keep
class MedicationCommentPublishParam(val typeId: Long, val drugName: String
) : Parcelable
