/*
 * Immutable course content entry that adds a catalog id, an optional catalog name and an optional
 * question id to the course id, course name and content type held by CourseContent.
 */
package app.course.detail;

import org.jetbrains.annotations.Nullable;

public final class CatalogQuestion extends CourseContent {
    private final long catalogId;
    @Nullable
    private final String catalogName;
    @Nullable
    private final String questionId;

    /**
     * Passes the three course fields to the CourseContent constructor first. After construction,
     * only the inherited content type can change, through setContentType.
     */
    public CatalogQuestion(long courseId, @Nullable String courseName, int contentType, long catalogId, @Nullable String catalogName, @Nullable String questionId) {
        super(courseId, courseName, contentType);
        this.catalogId = catalogId;
        this.catalogName = catalogName;
        this.questionId = questionId;
    }

    public final long getCatalogId() {
        return this.catalogId;
    }

    @Nullable
    public final String getCatalogName() {
        return this.catalogName;
    }

    @Nullable
    public final String getQuestionId() {
        return this.questionId;
    }
}
