/*
 * Parcelable argument holding a course filter type, which defaults to 1.
 */
package cn.org.dalrifen.solterex.view.params

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class CourseFilterParams(val courseFilterType: Int = 1) : Parcelable {
}
