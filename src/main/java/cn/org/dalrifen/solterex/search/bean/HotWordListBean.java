/*
 * Mutable holder for one hot word entry: its name, url, numeric content id and type, ordering
 * value and int flags, plus a raw Gson JsonObject of detail that is not parsed here.
 */
package cn.org.dalrifen.solterex.search.bean;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

public final class HotWordListBean {

	private long contentId;
	/**
	 * contentType starts at 5 and orderNum at 1, not 0, so an entry whose source never sets them
	 * reports these values.
	 */
	private int contentType = 5;
	/**
	 * defaultSearch, status and tag are plain ints defaulting to 0; no values are checked here.
	 */
	private int defaultSearch;
	/**
	 * Kept as a Gson JsonObject; readers look up its members themselves and must handle null.
	 */
	@Nullable
	private JsonObject detail;
	@Nullable
	private String name;
	private int orderNum = 1;
	private int status;
	private int tag;
	@Nullable
	private String url;

	public final long getContentId() {
		return contentId;
	}

	public final void setContentId(final long contentId) {
		this.contentId = contentId;
	}

	public final int getContentType() {
		return contentType;
	}

	public final void setContentType(final int contentType) {
		this.contentType = contentType;
	}

	public final int getDefaultSearch() {
		return defaultSearch;
	}

	public final void setDefaultSearch(final int defaultSearch) {
		this.defaultSearch = defaultSearch;
	}

	@Nullable
	public final JsonObject getDetail() {
		return detail;
	}

	public final void setDetail(@Nullable final JsonObject detail) {
		this.detail = detail;
	}

	@Nullable
	public final String getName() {
		return name;
	}

	public final void setName(@Nullable final String name) {
		this.name = name;
	}

	public final int getOrderNum() {
		return orderNum;
	}

	public final void setOrderNum(final int orderNum) {
		this.orderNum = orderNum;
	}

	public final int getStatus() {
		return status;
	}

	public final void setStatus(final int status) {
		this.status = status;
	}

	public final int getTag() {
		return tag;
	}

	public final void setTag(final int tag) {
		this.tag = tag;
	}

	@Nullable
	public final String getUrl() {
		return url;
	}

	public final void setUrl(@Nullable final String url) {
		this.url = url;
	}
}
