/*
 * Course content entry with a course type, price, channel and two string lists; the lock, data and
 * business flags default to false, and from4 defaults to -100.
 */
package app.course.detail

class DetailedCourseItem(
    courseId: Long,
    courseName: String?,
    val courseType: Int,
    val applyType: List<String>?,
    val qualityType: List<String>?,
    contentType: Int,
    val channelId: Long,
    val coursePrice: Double,
    val isLockCourse: Boolean = false,
    val isDataProvided: Boolean = false,
    val from4: Int = -100,
    val isBusiness: Boolean = false
) : CourseContent(courseId, courseName, contentType)
