package app.classes

/**
 * A course (type, typeId) should be loaded again (event.CourseRefreshEvent).
 */
typealias CourseRefreshEvent = event.CourseRefreshEvent
