/*
 * Course content entry that adds a channel id, a price and a lock flag, which defaults to
 * unlocked.
 */
package app.course.detail

class ChannelCourseItem(
    courseId: Long,
    courseName: String?,
    contentType: Int,
    val courseChannel: Long,
    val coursePrice: Double,
    val isLockCourse: Boolean = false
) : CourseContent(courseId, courseName, contentType)
