/*
 * Parcelable holder of one flag, isAllStudio, which is true unless set otherwise; @Parcelize
 * generates its parcel code.
 */
package cn.org.dalrifen.solterex.flutter.page.studio

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class StudioParams(
    var isAllStudio: Boolean = true,
): Parcelable
