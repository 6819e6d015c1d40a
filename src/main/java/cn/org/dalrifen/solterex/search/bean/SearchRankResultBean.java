/*
 * Pairs the hot word bean with the hot content bean in one object; either may be null until set,
 * so callers check each part.
 */
package cn.org.dalrifen.solterex.search.bean;

import org.jetbrains.annotations.Nullable;

public final class SearchRankResultBean {

	@Nullable
	private HotWordBean hotword;

	@Nullable
	private HotContentBean hotContent;

	@Nullable
	public final HotWordBean getHotword() {
		return hotword;
	}

	public final void setHotword(@Nullable final HotWordBean hotword) {
		this.hotword = hotword;
	}

	@Nullable
	public final HotContentBean getHotContent() {
		return hotContent;
	}

	public final void setHotContent(@Nullable final HotContentBean hotContent) {
		this.hotContent = hotContent;
	}
}
