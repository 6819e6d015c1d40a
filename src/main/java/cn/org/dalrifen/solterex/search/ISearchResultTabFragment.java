/*
 * Lets the owner ask a result tab for its search type and run a boolean check on a non-null word.
 */
package cn.org.dalrifen.solterex.search;

import org.jetbrains.annotations.NotNull;

public interface ISearchResultTabFragment {

	int getSearchType();

	boolean checkWord(@NotNull final String word);
}
