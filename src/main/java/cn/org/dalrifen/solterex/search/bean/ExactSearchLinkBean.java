/*
 * Mutable holder for one exact-match link result: two link fields, a title, a remark and an image
 * url, all nullable and null until set.
 */
package cn.org.dalrifen.solterex.search.bean;

import org.jetbrains.annotations.Nullable;

public final class ExactSearchLinkBean {

	/**
	 * routerUrl and url are independent; nothing here picks one over the other, so callers choose
	 * which to open and must handle either being null.
	 */
	@Nullable
	private String routerUrl;

	@Nullable
	private String title;

	@Nullable
	private String remark;

	@Nullable
	private String imgUrl;

	@Nullable
	private String url;

	@Nullable
	public final String getRouterUrl() {
		return routerUrl;
	}

	public final void setRouterUrl(@Nullable final String routerUrl) {
		this.routerUrl = routerUrl;
	}

	@Nullable
	public final String getTitle() {
		return title;
	}

	public final void setTitle(@Nullable final String title) {
		this.title = title;
	}

	@Nullable
	public final String getRemark() {
		return remark;
	}

	public final void setRemark(@Nullable final String remark) {
		this.remark = remark;
	}

	@Nullable
	public final String getImgUrl() {
		return imgUrl;
	}

	public final void setImgUrl(@Nullable final String imgUrl) {
		this.imgUrl = imgUrl;
	}

	@Nullable
	public final String getUrl() {
		return url;
	}

	public final void setUrl(@Nullable final String url) {
		this.url = url;
	}
}
