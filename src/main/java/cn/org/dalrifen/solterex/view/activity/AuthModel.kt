/*
 * Parcelable holder for two optional watch-auth strings, both null by default.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class AuthModel(val watchAuthInfo: String? = null,
                val watchAuthType: String? = null) : Parcelable
