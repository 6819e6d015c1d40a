/*
 * Parcelable holder of a title and numeric type id, passable in Android Bundles.
 */
package cn.org.dalrifen.solterex.view.params

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ArticleChannelParams(
    val title: String,
    val typeId: Long = -1
): Parcelable
