package cn.org.dalrifen.solterex.search;

/**
 * Implemented by whatever owns the search tabs; searchType is the position of the tab's domain in
 * the screen's domain list, whose index is one of the SEARCH_TYPE values in MainSearchConstant.
 */
public interface IChangeTab {

	void onChangeTab(int searchType);
}
