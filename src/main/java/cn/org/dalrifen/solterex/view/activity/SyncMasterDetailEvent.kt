/*
 * Parcelable event with a required type and a nullable MasterDetailParam.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class SyncMasterDetailEvent(val type: Int, val detail: MasterDetailParam?) : Parcelable
