/*
 * Contract with a boolean check on a non-null word, and a refresh call.
 */
package cn.org.dalrifen.solterex.view.fragment;

import org.jetbrains.annotations.NotNull;

public interface ISearchResultDrugListFragment {
    boolean checkWord(@NotNull String word);
    void refresh();
}
