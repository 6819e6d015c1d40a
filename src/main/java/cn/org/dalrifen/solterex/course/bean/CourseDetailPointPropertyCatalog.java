/*
 * Adds a clicked catalog entry's id and name and a source question id to the course id, name and
 * content type held by CourseDetailPointSharePropertyBase. The catalog fields are final and set
 * only by the constructor, while the inherited content type can still change through
 * setContentType.
 */
package cn.org.dalrifen.solterex.course.bean;

import org.jetbrains.annotations.Nullable;

public final class CourseDetailPointPropertyCatalog extends CourseDetailPointSharePropertyBase {
    private final long catalogId; //点击视频目录的catalogId
    @Nullable
    private final String catalogName;
    @Nullable
    private final String questionId; //来源题目id


    /**
     * The first three arguments are passed on to the base class; catalogName and questionId may be
     * null.
     */
    public CourseDetailPointPropertyCatalog(long courseId, @Nullable String courseName, int contentType, long catalogId, @Nullable String catalogName, @Nullable String questionId) {
        super(courseId, courseName, contentType);
        this.catalogId = catalogId;
        this.catalogName = catalogName;
        this.questionId = questionId;
    }

    public final long getCatalogId() {
        return catalogId;
    }

    @Nullable
    public final String getCatalogName() {
        return catalogName;
    }

    @Nullable
    public final String getQuestionId() {
        return questionId;
    }
}
