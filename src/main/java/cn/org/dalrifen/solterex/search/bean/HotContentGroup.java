/*
 * Holds six nullable lists of HotContentListBean, one per named category, with a plain getter and
 * setter for each. Every field starts null and stays null until its setter runs, so callers must
 * null-check each getter before iterating. Getters return the stored list itself and setters keep
 * the caller's list, so a change made to that list from either side shows up in the group.
 */
package cn.org.dalrifen.solterex.search.bean;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class HotContentGroup {
    /**
     * Each category field is independent, and nothing keeps the all list in step with the other
     * five.
     */
    @Nullable
    private ArrayList<HotContentListBean> all;

    @Nullable
    private ArrayList<HotContentListBean> course;

    @Nullable
    private ArrayList<HotContentListBean> drug;

    @Nullable
    private ArrayList<HotContentListBean> experience;

    @Nullable
    private ArrayList<HotContentListBean> guide;

    @Nullable
    private ArrayList<HotContentListBean> subject;

    @Nullable
    public final ArrayList<HotContentListBean> getAll() {
        return this.all;
    }

    @Nullable
    public final ArrayList<HotContentListBean> getCourse() {
        return this.course;
    }

    @Nullable
    public final ArrayList<HotContentListBean> getDrug() {
        return this.drug;
    }

    @Nullable
    public final ArrayList<HotContentListBean> getExperience() {
        return this.experience;
    }

    @Nullable
    public final ArrayList<HotContentListBean> getGuide() {
        return this.guide;
    }

    @Nullable
    public final ArrayList<HotContentListBean> getSubject() {
        return this.subject;
    }

    /**
     * Passing null clears the category. A non-null list is stored by reference, not copied.
     */
    public final void setAll(@Nullable ArrayList<HotContentListBean> all) {
        this.all = all;
    }

    public final void setCourse(@Nullable ArrayList<HotContentListBean> course) {
        this.course = course;
    }

    public final void setDrug(@Nullable ArrayList<HotContentListBean> drug) {
        this.drug = drug;
    }

    public final void setExperience(@Nullable ArrayList<HotContentListBean> experience) {
        this.experience = experience;
    }

    public final void setGuide(@Nullable ArrayList<HotContentListBean> guide) {
        this.guide = guide;
    }

    public final void setSubject(@Nullable ArrayList<HotContentListBean> subject) {
        this.subject = subject;
    }

}
