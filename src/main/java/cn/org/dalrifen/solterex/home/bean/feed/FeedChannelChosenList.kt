/*
 * Wraps a nullable, read-only reference to a list of channel-pick items so it can be parcelled
 * whole.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
class FeedChannelChosenList(
    val categoryList: ArrayList<FeedChannelChosen>?
) : Parcelable
