package cn.org.dalrifen.solterex.course.home;

/**
 * 上次观看的课程
 */
public final class LastWatchCourseEvent {
}
