/*
 * Mutable holder of five nullable strings for one courseware entry: its own id, a URL, and the id,
 * title and type of its classification. Every field starts null, and each setter overwrites its
 * field as given.
 */
package app.course.detail;

import org.jetbrains.annotations.Nullable;

public final class CoursewareItem {
    /**
     * Kept as a String here, while PlayRecord and VideoClassifyKey hold classify ids as long, so
     * moving a value between them needs a parse.
     */
    @Nullable
    private String classifyId;
    @Nullable
    private String classifyTitle;
    @Nullable
    private String classifyType;
    @Nullable
    private String coursewareUrl;
    @Nullable
    private String id;

    @Nullable
    public final String getClassifyId() {
        return this.classifyId;
    }

    @Nullable
    public final String getClassifyTitle() {
        return this.classifyTitle;
    }

    @Nullable
    public final String getClassifyType() {
        return this.classifyType;
    }

    @Nullable
    public final String getCoursewareUrl() {
        return this.coursewareUrl;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final void setClassifyId(@Nullable String classifyId) {
        this.classifyId = classifyId;
    }

    public final void setClassifyTitle(@Nullable String classifyTitle) {
        this.classifyTitle = classifyTitle;
    }

    public final void setClassifyType(@Nullable String classifyType) {
        this.classifyType = classifyType;
    }

    public final void setCoursewareUrl(@Nullable String coursewareUrl) {
        this.coursewareUrl = coursewareUrl;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }
}
