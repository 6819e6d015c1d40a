/*
 * Parcelable with an optional title and typeId; @Keep preserves its members from shrinking.
 */
package cn.org.dalrifen.solterex.mine.task

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class AllTaskParam(
    val title: String?,
    val typeId: Long?,

    ) : Parcelable
