/*
 * Parcelable arguments for a live studio or topic; each field defaults to null, so any subset may
 * be given.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class LiveMemberParam(
    val studioId: Int? = null,//直播id
    val subjectId: Int? = null,//专题id
    val liveStatus: Int? = null,
) : Parcelable {
}
