package cn.org.dalrifen.solterex.search;

/**
 * Implemented by whatever owns the search tabs; searchType is one of the SEARCH_TYPE values in
 * MainSearchConstant.
 */
public interface IChangeTab {

	void onChangeTab(int searchType);
}
