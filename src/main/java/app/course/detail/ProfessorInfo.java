/*
 * Mutable profile of one professor: nullable head image URL, hospital, name and title strings,
 * plus an int type and long typeId that start at 0. CourseDetailState keeps a list of these, and
 * CourseSummary.getMasterNames reads only the name, skipping null or empty ones.
 */
package app.course.detail;

import org.jetbrains.annotations.Nullable;

public final class ProfessorInfo {
    @Nullable
    private String professorHeadUrl;
    @Nullable
    private String professorHospital;
    @Nullable
    private String professorName;
    @Nullable
    private String professorTitle;
    /**
     * Uses the same int/long pairing as type and typeId on CourseListItem. No code here links the
     * two pairs.
     */
    private int type;
    private long typeId;

    @Nullable
    public final String getProfessorHeadUrl() {
        return this.professorHeadUrl;
    }

    @Nullable
    public final String getProfessorHospital() {
        return this.professorHospital;
    }

    @Nullable
    public final String getProfessorName() {
        return this.professorName;
    }

    @Nullable
    public final String getProfessorTitle() {
        return this.professorTitle;
    }

    public final int getType() {
        return this.type;
    }

    public final long getTypeId() {
        return this.typeId;
    }

    public final void setProfessorHeadUrl(@Nullable String professorHeadUrl) {
        this.professorHeadUrl = professorHeadUrl;
    }

    public final void setProfessorHospital(@Nullable String professorHospital) {
        this.professorHospital = professorHospital;
    }

    public final void setProfessorName(@Nullable String professorName) {
        this.professorName = professorName;
    }

    public final void setProfessorTitle(@Nullable String professorTitle) {
        this.professorTitle = professorTitle;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
