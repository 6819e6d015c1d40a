/*
 * Parcelable event carrying a single nullable hospital string.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class SyncMasterHospitalEvent(val hospital: String?) : Parcelable
