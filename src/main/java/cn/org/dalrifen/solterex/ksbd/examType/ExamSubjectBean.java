/*
 * Describes an exam subject node that can nest further subjects of the same type, forming a tree
 * of any depth. Every field is nullable and mutable, and no default is applied, so an absent value
 * stays null.
 */
package cn.org.dalrifen.solterex.ksbd.examType;

import androidx.annotation.Keep;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

@Keep
public final class ExamSubjectBean {

    @Nullable
    private String appEName;

    @Nullable
    private Long appId;

    @Nullable
    private Integer appNum;

    /**
     * Child subjects of the same type; nothing in this class prevents null, so code walking the
     * tree must check each level before descending.
     */
    @Nullable
    private ArrayList<ExamSubjectBean> childs;

    @Nullable
    private Long ksbClassId;

    @Nullable
    private String name;

    @Nullable
    public final String getAppEName() {
        return this.appEName;
    }

    @Nullable
    public final Long getAppId() {
        return this.appId;
    }

    @Nullable
    public final Integer getAppNum() {
        return this.appNum;
    }

    @Nullable
    public final ArrayList<ExamSubjectBean> getChilds() {
        return this.childs;
    }

    @Nullable
    public final Long getKsbClassId() {
        return this.ksbClassId;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setAppEName(@Nullable String appEName) {
        this.appEName = appEName;
    }

    public final void setAppId(@Nullable Long appId) {
        this.appId = appId;
    }

    public final void setAppNum(@Nullable Integer appNum) {
        this.appNum = appNum;
    }

    /**
     * Stores the given list by reference and does not copy it, so later changes to that list show
     * through getChilds.
     */
    public final void setChilds(@Nullable ArrayList<ExamSubjectBean> subSubjects) {
        this.childs = subSubjects;
    }

    public final void setKsbClassId(@Nullable Long ksbClassId) {
        this.ksbClassId = ksbClassId;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }
}
