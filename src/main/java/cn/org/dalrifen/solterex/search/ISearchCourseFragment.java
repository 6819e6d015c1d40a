/*
 * Exposes the time and type filters chosen on a course tab; both getters may return null.
 */
package cn.org.dalrifen.solterex.search;

import cn.org.dalrifen.solterex.network.body.SearchFilterBean;

import org.jetbrains.annotations.Nullable;

public interface ISearchCourseFragment {

	@Nullable
	SearchFilterBean.Time getSelectedTimeFilter();

	@Nullable
	SearchFilterBean.Type getSelectedTypeFilter();
}
