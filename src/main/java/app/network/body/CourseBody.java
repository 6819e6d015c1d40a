/*
 * Course resource query that passes the fixed kind "course", a department and a page to
 * ResourceQuery. It adds an optional course type and time range, which are set after construction.
 */
package app.network.body;

import org.jetbrains.annotations.Nullable;

public final class CourseBody extends ResourceQuery {

    @Nullable
    private Integer courseType;

    @Nullable
    private Long endTime;

    @Nullable
    private Long startTime;

    /**
     * courseType, startTime and endTime start as null here and stay null unless their setters are
     * called.
     */
    public CourseBody(@Nullable String department, int page) {
        super("course", department, page);
    }

    @Nullable
    public final Integer getCourseType() {
        return this.courseType;
    }

    @Nullable
    public final Long getEndTime() {
        return this.endTime;
    }

    @Nullable
    public final Long getStartTime() {
        return this.startTime;
    }

    public final void setCourseType(@Nullable Integer courseType) {
        this.courseType = courseType;
    }

    public final void setEndTime(@Nullable Long endTime) {
        this.endTime = endTime;
    }

    public final void setStartTime(@Nullable Long startTime) {
        this.startTime = startTime;
    }

}
