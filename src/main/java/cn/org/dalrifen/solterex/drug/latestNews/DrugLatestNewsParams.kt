/*
 * Parcelable route params for the news screen: typeId filters the request, and name sets both
 * titles.
 */
package cn.org.dalrifen.solterex.drug.latestNews

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class DrugLatestNewsParams(
    var typeId: Long? = null,
    var name: String? = null
) : Parcelable
