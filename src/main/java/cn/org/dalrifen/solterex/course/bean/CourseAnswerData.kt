/*
 * Parcelable answer entry holding a type, text or image, and image size.
 */
package cn.org.dalrifen.solterex.course.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CourseAnswerData(
    var type: Int = 1,
    var content: String? = null,
    var img: String? = null,
    var width: Int = 0,
    var height: Int = 0
) : Parcelable
