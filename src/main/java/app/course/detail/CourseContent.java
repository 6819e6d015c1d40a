/*
 * Base record for a piece of course content. The course id and name are fixed at construction; the
 * content type can be changed later. CatalogQuestion extends it.
 */
package app.course.detail;

import org.jetbrains.annotations.Nullable;

public class CourseContent {
    /**
     * This is the only non-final field, so the content type can be reassigned while the id and
     * name stay fixed.
     */
    private int contentType;
    private final long courseId;
    @Nullable
    private final String courseName;

    public CourseContent(long courseId, @Nullable String courseName, int contentType) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.contentType = contentType;
    }

    public final int getContentType() {
        return this.contentType;
    }

    public final long getCourseId() {
        return this.courseId;
    }

    @Nullable
    public final String getCourseName() {
        return this.courseName;
    }

    public final void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
