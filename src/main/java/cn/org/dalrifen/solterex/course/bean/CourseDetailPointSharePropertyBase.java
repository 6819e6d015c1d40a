/*
 * Base class holding the course id, course name and content type shared by detail-page point
 * properties. The id and name are fixed at construction, while the content type can be replaced
 * later through setContentType.
 */
package cn.org.dalrifen.solterex.course.bean;

import org.jetbrains.annotations.Nullable;

/**
 * Not final, unlike the other beans here, so that CourseDetailPointPropertyCatalog can extend it.
 */
public class CourseDetailPointSharePropertyBase {
    /** 课程id **/
    private final long courseId;
    @Nullable
    private final String courseName;

    /*** 内容类型*/
    private int contentType;

    public CourseDetailPointSharePropertyBase(long courseId, @Nullable String courseName, int contentType) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.contentType = contentType;
    }

    public final int getContentType() {
        return contentType;
    }

    public final long getCourseId() {
        return courseId;
    }

    @Nullable
    public final String getCourseName() {
        return courseName;
    }

    /**
     * The only setter, so content type is the one base value that can change after construction.
     */
    public final void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
