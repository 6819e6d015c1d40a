/*
 * Parcelable arguments for the fans page: user id and list type.
 */
package cn.org.dalrifen.solterex.ugc.mine

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class FansAttentionParams(val uid: String?, val type: Int) : Parcelable
