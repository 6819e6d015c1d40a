package app.model

/**
 * One membership right with its task list (name, intro text and button, route, the tasks and how
 * many of them are shown); the class is LoadMoreMarker.
 */
typealias MembershipTask = LoadMoreMarker
