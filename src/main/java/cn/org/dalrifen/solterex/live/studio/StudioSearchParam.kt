/*
 * Parcelable holding only the type id for a studio search.
 */
package cn.org.dalrifen.solterex.live.studio

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class StudioSearchParam(
    val typeId: Long
) : Parcelable
