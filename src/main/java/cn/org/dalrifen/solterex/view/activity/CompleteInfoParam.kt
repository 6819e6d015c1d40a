/*
 * Parcelable wrapper carrying one optional string, watchAuthInfo, which defaults to null.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class CompleteInfoParam(
    val watchAuthInfo: String? = null
) : Parcelable
