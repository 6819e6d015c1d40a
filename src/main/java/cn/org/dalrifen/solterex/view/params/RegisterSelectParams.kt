/*
 * Parcelable argument carrying one required int, registerSelectFrom.
 */
package cn.org.dalrifen.solterex.view.params

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class RegisterSelectParams(val registerSelectFrom: Int) : Parcelable
