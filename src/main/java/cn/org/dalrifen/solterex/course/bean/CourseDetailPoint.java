/*
 * Mutable snapshot of course attributes: price, course-level lock and business flags, a
 * data-provided flag, course type and category id, title, lecturer list, and quality and
 * certificate tag lists. Most members are plain accessors. getMasterNames is the only one that
 * computes a result, building a new list of lecturer names from masterList each time it is called.
 */
package cn.org.dalrifen.solterex.course.bean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CourseDetailPoint {
    private int coursePrice; //课程价格
    private boolean isLockCourse;//课程级别的解锁
    private boolean isBusiness;

    /*** 是否已提供数据*/
    private boolean isDataProvided;
    /**
     * courseType and categoryId start at -100 instead of 0, so a value that was never set can be
     * told apart from a real 0.
     */
    private int courseType = -100; //课程类别
    private long categoryId = -100; //分类ID
    /** 课程标题 */
    @Nullable
    private String title;
    /** 课程讲师头像和名字 */
    @Nullable
    private List<CourseProfessorData> masterList;
    /** 课程质量标签 */
    @Nullable
    private ArrayList<String> courseQualityType;
    /** 课程证书标签 */
    @Nullable
    private ArrayList<String> courseApplyType;

    public final long getCategoryId() {
        return categoryId;
    }

    @Nullable
    public final ArrayList<String> getCourseApplyType() {
        return courseApplyType;
    }

    public final int getCoursePrice() {
        return coursePrice;
    }

    @Nullable
    public final ArrayList<String> getCourseQualityType() {
        return courseQualityType;
    }

    public final int getCourseType() {
        return courseType;
    }

    @Nullable
    public final List<CourseProfessorData> getMasterList() {
        return masterList;
    }

    /**
     * Walks masterList in order and keeps each name that is neither null nor empty; duplicates are
     * kept. For example, names "A", null, "" and "A" give ["A", "A"]. A null masterList gives an
     * empty list, never null, and the result is a new list on every call.
     */
    @NotNull
    public final List<String> getMasterNames() {
        List names = new ArrayList();
        if (masterList != null) {
            for (CourseProfessorData professor: masterList) {
                String professorName = professor.getProfessorName();
                // The length check drops only the empty string; a name made only of spaces still
                // counts and is added.
                if (professorName != null && professorName.length() != 0) {
                    names.add(professorName);
                }
            }
        }
        return (List<String>)names;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final boolean isBusiness() {
        return isBusiness;
    }

    /**
     * False until setDataProvided is called; no other member reads or sets it.
     */
    public final boolean isDataProvided() {
        return isDataProvided;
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

    public final void setMasterList(@Nullable List<CourseProfessorData> masterList) {
        this.masterList = masterList;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
