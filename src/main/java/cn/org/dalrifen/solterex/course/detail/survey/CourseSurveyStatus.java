/*
 * Immutable wrapper around a nullable Boolean completed flag, so readers must handle three states:
 * true, false, and null when no value is present.
 */
package cn.org.dalrifen.solterex.course.detail.survey;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class CourseSurveyStatus {
    /**
     * 是否完成
     */
    @Nullable
    private final Boolean completed;

    public CourseSurveyStatus(@Nullable Boolean completed) {
        this.completed = completed;
    }

    @Nullable
    public final Boolean getCompleted() {
        return this.completed;
    }

}
