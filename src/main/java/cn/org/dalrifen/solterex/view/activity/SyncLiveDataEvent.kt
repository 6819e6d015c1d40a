/*
 * Event carrying optional live data fields, all null by default. StudioHomeActivity forwards it
 * whole to Flutter as "live.info".
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class SyncLiveDataEvent(val typeId: Int? = null,
                        val title:  String? = null,
                        val img:    String? = null,
                        val fee:    Int? = null,
                        val startTime: Long? = null) : Parcelable
