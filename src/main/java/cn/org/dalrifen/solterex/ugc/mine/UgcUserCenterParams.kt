/*
 * Parcelable route arguments carrying an optional numeric user id.
 */
package cn.org.dalrifen.solterex.ugc.mine

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class UgcUserCenterParams(val uid: Long?) : Parcelable
