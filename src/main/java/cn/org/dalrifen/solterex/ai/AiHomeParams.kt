/*
 * Parcelable arguments for the AI home screen: an optional keyword and from4.
 */
package cn.org.dalrifen.solterex.ai

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class AiHomeParams(
    var keyword: String?,
    var from4: Long?
) : Parcelable
