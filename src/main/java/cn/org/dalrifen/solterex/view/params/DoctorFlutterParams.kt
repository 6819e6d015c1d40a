/*
 * Parcelable argument carrying an optional extra string that is null unless given.
 */
package cn.org.dalrifen.solterex.view.params

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class DoctorFlutterParams(val extra: String? = null) : Parcelable
