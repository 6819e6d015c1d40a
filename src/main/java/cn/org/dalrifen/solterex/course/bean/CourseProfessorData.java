/*
 * Mutable record of one professor linked to a course: a role type, a name, a head image URL, a
 * hospital, a title and a type id. The strings start null and the numbers start at 0.
 * CourseDetailPoint.getMasterNames reads professorName from each entry in its masterList.
 */
package cn.org.dalrifen.solterex.course.bean;

import org.jetbrains.annotations.Nullable;

public final class CourseProfessorData {
    /**
     * 专家的角色类型
     */
    private int type;
    @Nullable
    private String professorName;
    @Nullable
    private String professorHeadUrl;
    @Nullable
    private String professorHospital;
    @Nullable
    private String professorTitle;
    /**
     * Set and read independently of type; nothing here checks that the two agree.
     */
    private long typeId;

    @Nullable
    public final String getProfessorHeadUrl() {
        return professorHeadUrl;
    }

    @Nullable
    public final String getProfessorHospital() {
        return professorHospital;
    }

    /**
     * May be null or empty. CourseDetailPoint.getMasterNames skips such entries, so a professor
     * without a name stays in masterList but is left out of the name list.
     */
    @Nullable
    public final String getProfessorName() {
        return professorName;
    }

    @Nullable
    public final String getProfessorTitle() {
        return professorTitle;
    }

    public final int getType() {
        return type;
    }

    public final long getTypeId() {
        return typeId;
    }

    public final void setProfessorHeadUrl(@Nullable String professorHeadUrl) {
        this.professorHeadUrl = professorHeadUrl;
    }

    public final void setProfessorHospital(@Nullable String professorHospital) {
        this.professorHospital = professorHospital;
    }

    /**
     * Stored as given with no trimming, so a name of only spaces is kept and later counted by
     * getMasterNames.
     */
    public final void setProfessorName(@Nullable String professorName) {
        this.professorName = professorName;
    }

    public final void setProfessorTitle(@Nullable String professorTitle) {
        this.professorTitle = professorTitle;
    }

    /**
     * Any int is accepted; nothing here limits type to a known set of role values.
     */
    public final void setType(int type) {
        this.type = type;
    }

    public final void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
