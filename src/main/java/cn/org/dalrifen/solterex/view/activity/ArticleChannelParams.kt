/*
 * Parcelable arguments for the channel page; both title and typeId may be null.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class ArticleChannelParams(
    val title: String?,
    val typeId: Long?,
) : Parcelable
