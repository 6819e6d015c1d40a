package event

/** The course [type]/[typeId] changed and its detail should be loaded again. */
class CourseRefreshEvent(val type: Int, val typeId: Long)
