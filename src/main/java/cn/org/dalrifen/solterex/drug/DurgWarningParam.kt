/*
 * Parcelable arguments for the warning screen, holding type and typeId.
 */
package cn.org.dalrifen.solterex.drug

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class DurgWarningParam(val type: Int, private val typeId: Long) : Parcelable
