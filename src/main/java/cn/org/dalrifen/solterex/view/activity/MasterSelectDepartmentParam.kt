/*
 * Parcelable argument with one nullable typeId that has no default, so it must be passed
 * explicitly.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class MasterSelectDepartmentParam(
    val typeId: Long?
) : Parcelable
