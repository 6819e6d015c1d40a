/*
 * Parcelable arguments for the guide intro screen, holding typeId and preId.
 */
package cn.org.dalrifen.solterex.drug

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class DrugGuideIntroduceParam(val typeId: Long, private val preId: Long) : Parcelable
