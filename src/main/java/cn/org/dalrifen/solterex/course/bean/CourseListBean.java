/*
 * Course list entry that extends CourseRecommendData with a cost price, a studio id and a subject
 * id. Each is a primitive that starts at 0 and has its own getter and setter.
 */
package cn.org.dalrifen.solterex.course.bean;

/**
 * Because it is a CourseRecommendData subtype, a list of these can be passed to
 * CourseData.setRecommendCourseList.
 */
public final class CourseListBean extends CourseRecommendData {

    private int costPrice;
    private long studioId;
    private long subjectId;

    public final int getCostPrice() {
        return costPrice;
    }

    public final long getStudioId() {
        return studioId;
    }

    public final long getSubjectId() {
        return subjectId;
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
