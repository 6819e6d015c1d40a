/*
 * Contract a search screen offers to its result tabs: accessors for the typed and searched word,
 * several search type values, timing, source and association-click data, plus actions to search by
 * word and domain, hide the keyboard and change type.
 */
package cn.org.dalrifen.solterex.search;

import android.view.View;

import cn.org.dalrifen.solterex.engine.bean.SearchDomainListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ISearchActivity {

	@NotNull
	String getInputWord();

	void changeSearchType(int searchType);

	@NotNull
	String getSearchWord();

	int getSearchType();

	int getOriginalSearchType();

	int getCurrentSearchType();

	long getSearchTime();

	int getSearchSource();

	int getAssociateNum();

	int getClickAssociatePosition();
	int getClickAssociationType();

	void search(@NotNull String word, @NotNull String domain);

	void hiddenKeyBoard();

	@NotNull
	List<SearchDomainListBean> getTabList();

	/**
	 * May return null, so callers must check before using the view.
	 */
	@Nullable
	View getShareView();
}
