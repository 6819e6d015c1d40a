/*
 * Shorter share-tracking variant that exposes from1, from2 and from3 as courseChannel, coursePrice
 * and isLockCourse.
 */
package cn.org.dalrifen.solterex.course.bean

class CourseDetailPointShareProperty1(
    courseId: Long,
    courseName: String?,
    sourceType: Int,
    from1: Long,
    from2: Double,
    from3: Boolean = false,
) :
    CourseDetailPointSharePropertyBase(courseId, courseName, sourceType) {
    val courseChannel = from1
    val coursePrice = from2
    val isLockCourse = from3
}
