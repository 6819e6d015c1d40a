/*
 * Holds one category of exam subjects as a kept, mutable data holder whose fields are all nullable
 * and are reached only through getters and setters. The @Keep annotation keeps the class and its
 * members from being removed or renamed by code shrinking.
 */
package cn.org.dalrifen.solterex.ksbd.examType;

import androidx.annotation.Keep;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

@Keep
public final class ExamSortBean {

    /**
     * A boxed Boolean has three states, so a caller must handle null before unboxing it.
     */
    @Nullable
    private Boolean end;

    @Nullable
    private Long ksbClassId;

    /**
     * Subjects in this category; no default is set, so the list may be null rather than empty.
     */
    @Nullable
    private ArrayList<ExamSubjectBean> list;

    @Nullable
    private String name;

    @Nullable
    public final Boolean getEnd() {
        return this.end;
    }

    @Nullable
    public final Long getKsbClassId() {
        return this.ksbClassId;
    }

    @Nullable
    public final ArrayList<ExamSubjectBean> getList() {
        return this.list;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setEnd(@Nullable Boolean end) {
        this.end = end;
    }

    public final void setKsbClassId(@Nullable Long ksbClassId) {
        this.ksbClassId = ksbClassId;
    }

    public final void setList(@Nullable ArrayList<ExamSubjectBean> list) {
        this.list = list;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }
}
