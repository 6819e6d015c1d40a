/*
 * Pairs an optional intro text with an optional integer studio id, parcelable.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class StudioBean(
        var intro: String? = null,
        var studioId: Int? = null
) : Parcelable
