/*
 * Mutable holder for one hot column entry: several image and link urls, a name and brief, two
 * counters and a long tid. Every field has a plain getter and setter with no validation.
 */
package cn.org.dalrifen.solterex.search.bean;

import org.jetbrains.annotations.Nullable;

public final class HotContentColumnListBean {

	/**
	 * The url fields are nullable strings; none is checked for format.
	 */
	@Nullable
	private String headUrl;
	@Nullable
	private String topUrl;
	@Nullable
	private String imgUrl;
	/**
	 * linkUrl and routerUrl are separate fields; nothing here derives one from the other.
	 */
	@Nullable
	private String linkUrl;
	@Nullable
	private String name;
	/**
	 * num and pvNum default to 0, so a count that was never set reads as 0, not as absent.
	 */
	private int num;
	private int pvNum;
	/**
	 * tid defaults to 0 when never set.
	 */
	private long tid;
	@Nullable
	private String brief;

	@Nullable
	private String routerUrl;

	@Nullable
	public final String getHeadUrl() {
		return headUrl;
	}

	public final void setHeadUrl(@Nullable final String headUrl) {
		this.headUrl = headUrl;
	}

	@Nullable
	public final String getTopUrl() {
		return topUrl;
	}

	public final void setTopUrl(@Nullable final String topUrl) {
		this.topUrl = topUrl;
	}

	@Nullable
	public final String getImgUrl() {
		return imgUrl;
	}

	public final void setImgUrl(@Nullable final String imgUrl) {
		this.imgUrl = imgUrl;
	}

	@Nullable
	public final String getLinkUrl() {
		return linkUrl;
	}

	public final void setLinkUrl(@Nullable final String linkUrl) {
		this.linkUrl = linkUrl;
	}

	@Nullable
	public final String getName() {
		return name;
	}

	public final void setName(@Nullable final String name) {
		this.name = name;
	}

	public final int getNum() {
		return num;
	}

	public final void setNum(final int num) {
		this.num = num;
	}

	public final long getTid() {
		return tid;
	}

	public final void setTid(final long tid) {
		this.tid = tid;
	}

	@Nullable
	public final String getRouterUrl() {
		return routerUrl;
	}

	public final void setRouterUrl(@Nullable final String routerUrl) {
		this.routerUrl = routerUrl;
	}

	@Nullable
	public final String getBrief() {
		return brief;
	}

	public final void setBrief(@Nullable final String brief) {
		this.brief = brief;
	}

	public final int getPvNum() {
		return pvNum;
	}

	public final void setPvNum(final int pvNum) {
		this.pvNum = pvNum;
	}
}
