/*
 * Mutable summary of a course: title, category and type codes, price, business, lock and
 * data-provided flags, two lists of string tags, and a list of master professors. getMasterNames
 * is the only derived method; it turns masterList into a fresh list of the non-empty professor
 * names.
 */
package app.course.detail;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CourseSummary {
    /**
     * Defaults to -100, not 0, as courseType does. An untouched instance therefore differs from
     * one explicitly set to 0.
     */
    private long categoryId = -100L;
    @Nullable
    private ArrayList<String> courseApplyType;
    private boolean isBusiness;
    private boolean isDataProvided;
    private boolean isLockCourse;
    @Nullable
    private List<ProfessorInfo> masterList;
    @Nullable
    private String title;
    private int courseType = -100;
    private int coursePrice;
    @Nullable
    private ArrayList<String> courseQualityType;

    public final long getCategoryId() {
        return this.categoryId;
    }

    @Nullable
    public final ArrayList<String> getCourseApplyType() {
        return this.courseApplyType;
    }

    public final int getCoursePrice() {
        return this.coursePrice;
    }

    @Nullable
    public final ArrayList<String> getCourseQualityType() {
        return this.courseQualityType;
    }

    public final int getCourseType() {
        return this.courseType;
    }

    @Nullable
    public final List<ProfessorInfo> getMasterList() {
        return this.masterList;
    }

    /**
     * Builds a new list on each call, so changing the result leaves masterList untouched. A null
     * masterList gives an empty list. Null or empty names are skipped, but names made only of
     * spaces are kept, so ["A", null, "", " "] gives ["A", " "]. Entries of masterList must be
     * non-null, since each one is dereferenced.
     */
    @NotNull
    public final List<String> getMasterNames() {
        List arrayList = new ArrayList();
        List<ProfessorInfo> list = this.masterList;
        if (list != null) {
            for (ProfessorInfo professorInfo : list) {
                CharSequence name = professorInfo.getProfessorName();
                if (!(name == null || name.length() == 0)) {
                    arrayList.add(name);
                }
            }
        }
        return arrayList;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final boolean isBusiness() {
        return this.isBusiness;
    }

    public final boolean isDataProvided() {
        return this.isDataProvided;
    }

    public final boolean isLockCourse() {
        return this.isLockCourse;
    }

    public final void setBusiness(boolean isBusiness) {
        this.isBusiness = isBusiness;
    }

    public final void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public final void setCourseApplyType(@Nullable ArrayList<String> courseApplyType) {
        this.courseApplyType = courseApplyType;
    }

    public final void setCoursePrice(int coursePrice) {
        this.coursePrice = coursePrice;
    }

    public final void setCourseQualityType(@Nullable ArrayList<String> courseQualityType) {
        this.courseQualityType = courseQualityType;
    }

    public final void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public final void setDataProvided(boolean isDataProvided) {
        this.isDataProvided = isDataProvided;
    }

    public final void setLockCourse(boolean isLockCourse) {
        this.isLockCourse = isLockCourse;
    }

    public final void setMasterList(@Nullable List<ProfessorInfo> masterList) {
        this.masterList = masterList;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
