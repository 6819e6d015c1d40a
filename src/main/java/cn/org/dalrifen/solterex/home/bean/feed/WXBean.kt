/*
 * Pairs an originalId with a target string, both nullable, as one parcelable value.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class WXBean(
    var originalId: String? = null,
    var target: String? = null
) : Parcelable
