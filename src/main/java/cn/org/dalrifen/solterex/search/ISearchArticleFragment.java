/*
 * Lets callers read the sort and time filters chosen on an article tab; either getter may return
 * null.
 */
package cn.org.dalrifen.solterex.search;

import cn.org.dalrifen.solterex.network.body.SearchFilterBean;

import org.jetbrains.annotations.Nullable;

/**
 * 搜索结果排序、时间筛选
 */
public interface ISearchArticleFragment {

	@Nullable
	SearchFilterBean.Sort getSelectedSortFilter();

	@Nullable
	SearchFilterBean.Time getSelectedTimeFilter();
}
