/*
 * Parcelable live-editing argument holding a fixed type id and a subject id callers may change.
 */
package cn.org.dalrifen.solterex.live.create

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class EditLiveParam(
    val typeId: Long,
    var subjectId: Long
) : Parcelable
