/*
 * Plain data holder with three nullable values, a task time, a task title and a popup flag, each
 * read and written through its own getter and setter; @Keep stops code shrinking from removing or
 * renaming the class and its members.
 */
package cn.org.dalrifen.solterex.course.detail;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class CourseExperienceBean {

    @Nullable
    private Long authGetCourseTaskTime;

    @Nullable
    private String authGetCourseTaskTitle;

    /**
     * Boxed Boolean, so null stays distinct from false and readers must check for null before
     * unboxing.
     */
    @Nullable
    private Boolean showPopup;

    @Nullable
    public final Long getAuthGetCourseTaskTime() {
        return this.authGetCourseTaskTime;
    }

    @Nullable
    public final String getAuthGetCourseTaskTitle() {
        return this.authGetCourseTaskTitle;
    }

    @Nullable
    public final Boolean getShowPopup() {
        return this.showPopup;
    }

    public final void setAuthGetCourseTaskTime(@Nullable Long authGetCourseTaskTime) {
        this.authGetCourseTaskTime = authGetCourseTaskTime;
    }

    public final void setAuthGetCourseTaskTitle(@Nullable String authGetCourseTaskTitle) {
        this.authGetCourseTaskTitle = authGetCourseTaskTitle;
    }

    public final void setShowPopup(@Nullable Boolean showPopup) {
        this.showPopup = showPopup;
    }
}
