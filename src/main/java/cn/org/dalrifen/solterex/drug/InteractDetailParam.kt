/*
 * Parcelable arguments for the interaction detail screen; preId is optional and defaults to null.
 */
package cn.org.dalrifen.solterex.drug

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class InteractDetailParam(private val typeId: Long, val type: Int, val text: String?, val preId: Long? = null) : Parcelable
