/*
 * Mutable holder for one exact-match studio result: a router url, image url, name and two long
 * ids, each set through a plain setter with no checks.
 */
package cn.org.dalrifen.solterex.search.bean;

import org.jetbrains.annotations.Nullable;

public final class ExactSearchStudioBean {

	@Nullable
	private String routerUrl;

	@Nullable
	private String imgUrl;

	@Nullable
	private String name;

	/**
	 * stdid and studioId are separate longs that default to 0; nothing here keeps them equal, so
	 * read the one the caller needs.
	 */
	private long stdid;

	private long studioId;

	@Nullable
	public final String getRouterUrl() {
		return routerUrl;
	}

	public final void setRouterUrl(@Nullable final String routerUrl) {
		this.routerUrl = routerUrl;
	}

	@Nullable
	public final String getImgUrl() {
		return imgUrl;
	}

	public final void setImgUrl(@Nullable final String imgUrl) {
		this.imgUrl = imgUrl;
	}

	@Nullable
	public final String getName() {
		return name;
	}

	public final void setName(@Nullable final String name) {
		this.name = name;
	}

	public final long getStdid() {
		return stdid;
	}

	public final void setStdid(final long stdid) {
		this.stdid = stdid;
	}

	public final long getStudioId() {
		return studioId;
	}

	public final void setStudioId(final long studioId) {
		this.studioId = studioId;
	}
}
