/*
 * Pairs an image string with a value string, both nullable and read-only, as one parcelable item.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
class ColumnTypeData(
    val img: String?,
    val value: String?
) : Parcelable
