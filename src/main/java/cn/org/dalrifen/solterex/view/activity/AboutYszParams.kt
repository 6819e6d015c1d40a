/*
 * Carries the about page's arguments across an intent as a Parcelable; markUrl defaults to null.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class AboutYszParams(val markUrl: String? = null) : Parcelable
