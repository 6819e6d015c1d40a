/*
 * Mutable holder for one hot studio entry: a top image url, name, intro text and a long stdid,
 * each with plain accessors.
 */
package cn.org.dalrifen.solterex.search.bean;

import org.jetbrains.annotations.Nullable;

public final class HotContentStudioListBean {

	@Nullable
	private String topUrl;
	@Nullable
	private String name;
	@Nullable
	private String intro;
	/**
	 * Defaults to 0 when never set; unlike ExactSearchStudioBean there is no separate studioId.
	 */
	private long stdid;

	@Nullable
	public final String getTopUrl() {
		return topUrl;
	}

	public final void setTopUrl(@Nullable final String topUrl) {
		this.topUrl = topUrl;
	}

	@Nullable
	public final String getName() {
		return name;
	}

	public final void setName(@Nullable final String name) {
		this.name = name;
	}

	@Nullable
	public final String getIntro() {
		return intro;
	}

	public final void setIntro(@Nullable final String intro) {
		this.intro = intro;
	}

	public final long getStdid() {
		return stdid;
	}

	public final void setStdid(final long stdid) {
		this.stdid = stdid;
	}
}
