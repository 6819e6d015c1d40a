/*
 * Exposes the sort, time and type filters chosen on a guide tab, the article and course filters
 * combined; any getter may return null.
 */
package cn.org.dalrifen.solterex.search;

import cn.org.dalrifen.solterex.network.body.SearchFilterBean;

import org.jetbrains.annotations.Nullable;

public interface ISearchGuideFragment {

	@Nullable
	SearchFilterBean.Sort getSelectedSortFilter();

	@Nullable
	SearchFilterBean.Time getSelectedTimeFilter();

	@Nullable
	SearchFilterBean.Type getSelectedTypeFilter();
}
