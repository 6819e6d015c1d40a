/*
 * Parcelable holder of one Long typeId, so it can travel inside an intent or bundle.
 */
package cn.org.dalrifen.solterex.drug.upload

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class UploadDrugInstructionParams(
    var typeId: Long
) : Parcelable
