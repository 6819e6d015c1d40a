package event

/** The learning state of course [id] changed to [state]. */
class CourseStateEvent(val state: Int, val id: Long)
