/*
 * Parcelable event with a nullable typeId and department, both required arguments with no
 * defaults.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class SyncMasterDepartmentEvent(val typeId: Long?,
                                val department: String?) : Parcelable
