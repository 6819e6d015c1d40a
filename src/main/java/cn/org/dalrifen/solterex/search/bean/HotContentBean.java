/*
 * Groups hot content entries into one nullable list per search domain plus a combined all list;
 * SearchRankResultBean holds it as hotContent.
 */
package cn.org.dalrifen.solterex.search.bean;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class HotContentBean {

	/**
	 * Each list stays null until set, which differs from an empty list; callers must null-check
	 * before iterating.
	 */
	@Nullable
	private ArrayList<HotContentListBean> guide;
	@Nullable
	private ArrayList<HotContentListBean> experience;
	@Nullable
	private ArrayList<HotContentListBean> drug;
	@Nullable
	private ArrayList<HotContentListBean> course;
	@Nullable
	private ArrayList<HotContentListBean> subject;
	/**
	 * all is its own list; nothing here fills it from the per-domain lists or keeps it in step
	 * with them.
	 */
	@Nullable
	private ArrayList<HotContentListBean> all;

	@Nullable
	public final ArrayList<HotContentListBean> getGuide() {
		return guide;
	}

	/**
	 * Setters store the passed list reference itself, so later changes to that list show through
	 * the getters.
	 */
	public final void setGuide(@Nullable final ArrayList<HotContentListBean> guide) {
		this.guide = guide;
	}

	@Nullable
	public final ArrayList<HotContentListBean> getExperience() {
		return experience;
	}

	public final void setExperience(@Nullable final ArrayList<HotContentListBean> experience) {
		this.experience = experience;
	}

	@Nullable
	public final ArrayList<HotContentListBean> getDrug() {
		return drug;
	}

	public final void setDrug(@Nullable final ArrayList<HotContentListBean> drug) {
		this.drug = drug;
	}

	@Nullable
	public final ArrayList<HotContentListBean> getCourse() {
		return course;
	}

	public final void setCourse(@Nullable final ArrayList<HotContentListBean> course) {
		this.course = course;
	}

	@Nullable
	public final ArrayList<HotContentListBean> getSubject() {
		return subject;
	}

	public final void setSubject(@Nullable final ArrayList<HotContentListBean> subject) {
		this.subject = subject;
	}

	@Nullable
	public final ArrayList<HotContentListBean> getAll() {
		return all;
	}

	public final void setAll(@Nullable final ArrayList<HotContentListBean> all) {
		this.all = all;
	}
}
