/*
 * Detail list item of view type 0 carrying the course's lecturers.
 */
package cn.org.dalrifen.solterex.course.bean

class CourseDetailItemLecturer(val lecturerList: List<CourseProfessorData>) : ICourseDetailItem {
    override fun getItemType(): Int = 0
}
