/*
 * Holds one parcelable record entry: picture link, title, two ids of different widths and a report
 * flag defaulting to false.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class RecordListBean(
        var picUrl: String? = null,
        var tid: Int? = null,
        var title: String? = null,
        var typeId: Long? = null,
        var isReport: Boolean = false
) : Parcelable
