/*
 * Immutable request payload carrying a course id and an integer type; @Keep stops shrinking from
 * removing or renaming the class or its members.
 */
package cn.org.dalrifen.solterex.course.detail.assistant;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public final class CourseAssistantPopupBody implements RequestBodyMarker {
    private final long courseId;
    private final int type;

    public CourseAssistantPopupBody(long courseId, int type) {
        this.courseId = courseId;
        this.type = type;
    }

    public final long getCourseId() {
        return courseId;
    }

    public final int getType() {
        return type;
    }
}
