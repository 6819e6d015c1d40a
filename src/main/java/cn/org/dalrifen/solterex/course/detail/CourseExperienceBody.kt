/*
 * A request body carrying a course type and id, both defaulting to 0.
 */
package cn.org.dalrifen.solterex.course.detail

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

@Keep
class CourseExperienceBody(
    var type: Int = 0,
    var typeId: Long = 0
) : RequestBodyMarker
