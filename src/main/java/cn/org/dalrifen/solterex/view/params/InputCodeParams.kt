/*
 * Parcelable arguments holding a phone number and an isRoot flag that is null unless set.
 */
package cn.org.dalrifen.solterex.view.params

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class InputCodeParams(val phone: String,
                      val isRoot: Boolean? = null) : Parcelable
