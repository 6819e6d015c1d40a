/*
 * Parcelable studio-update arguments: a fixed type id, an editable title, and an optional
 * introduction and icon.
 */
package cn.org.dalrifen.solterex.live.studio

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class UpdateStudioParam(
    val typeId: Long,
    var title: String,
    var introduction: String?,
    var icon: String?,
) : Parcelable {

    var attention: Boolean? = null
}
