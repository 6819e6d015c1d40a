/*
 * CourseListItem subtype that adds a cost price, a studio id and a subject id, all starting at 0.
 * It overrides nothing, so it keeps the parent's item type 5 and its subscript and sale-label
 * checks.
 */
package app.course.detail;

public final class StudioCourse extends CourseListItem {
    private int costPrice;
    private long studioId;
    private long subjectId;

    public final int getCostPrice() {
        return this.costPrice;
    }

    public final long getStudioId() {
        return this.studioId;
    }

    public final long getSubjectId() {
        return this.subjectId;
    }

    public final void setCostPrice(int costPrice) {
        this.costPrice = costPrice;
    }

    public final void setStudioId(long studioId) {
        this.studioId = studioId;
    }

    public final void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }
}
