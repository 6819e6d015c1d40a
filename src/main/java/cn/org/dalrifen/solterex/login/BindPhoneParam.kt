/*
 * Parcelable account details for the bind-phone screen; the hosting activity sets isRoot.
 */
package cn.org.dalrifen.solterex.login

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class BindPhoneParam(
    val openid:String?,
    val nickName:String?,
    val unionid:String?,
    var isRoot: Boolean? = null
): Parcelable
