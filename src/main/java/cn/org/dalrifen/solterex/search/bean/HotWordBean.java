/*
 * Wraps one nullable list of hot words, held by SearchRankResultBean as hotword.
 */
package cn.org.dalrifen.solterex.search.bean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class HotWordBean {

	/**
	 * Null until set.
	 */
	@Nullable
	private List<HotWordListBean> all;

	@Nullable
	public final List<HotWordListBean> getAll() {
		return all;
	}

	public final void setAll(@Nullable final List<HotWordListBean> all) {
		this.all = all;
	}
}
