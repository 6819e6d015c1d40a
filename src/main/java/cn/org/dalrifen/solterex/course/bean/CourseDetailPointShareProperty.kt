/*
 * Share-tracking properties for a course detail page; id, name and source type go to the base
 * class.
 */
package cn.org.dalrifen.solterex.course.bean

class CourseDetailPointShareProperty(
    courseId: Long,
    courseName: String?,
    val courseType: Int,
    val applyType: List<String>?,
    val qualityType: List<String>?,
    sourceType: Int,
    from1: Long,
    from2: Double,
    from3: Boolean = false,
    val isDataProvided: Boolean = false,
    val from4: Int = -100,
    val isBusiness: Boolean = false
) :
    CourseDetailPointSharePropertyBase(courseId, courseName, sourceType) {
    /**
     * from1, from2 and from3 are exposed as channelId, coursePrice and isLockCourse.
     */
    val channelId = from1
    val coursePrice = from2
    val isLockCourse = from3
}
