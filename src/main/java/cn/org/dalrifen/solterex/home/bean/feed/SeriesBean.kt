/*
 * Holds five nullable text fields, all defaulting to null; @Keep keeps the class and its names
 * through code shrinking.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class SeriesBean(
        var proHeadUrl: String? = null,
        var proName: String? = null,
        var proOrgName: String? = null,
        var proTitle: String? = null,
        var subtitle: String? = null
) : Parcelable
