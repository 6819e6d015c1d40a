/*
 * Parcelable event pairing a nullable typeId with a nullable list of LiveMasterBean.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class SyncSelectMasterEvent(
    val typeId: Long?,
    val list: List<LiveMasterBean>?
) : Parcelable
