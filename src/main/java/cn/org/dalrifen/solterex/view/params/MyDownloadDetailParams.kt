/*
 * Parcelable arguments for a download detail, where seriesId and type both default to -1 when
 * omitted.
 */
package cn.org.dalrifen.solterex.view.params

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class MyDownloadDetailParams(val seriesId: Long = -1,
                             val type: Int = -1
) : Parcelable
