/*
 * Immutable holder of a string resource id and a total count, both fixed by the constructor and
 * read only through getters.
 */
package cn.org.dalrifen.solterex.view.fragment;

import androidx.annotation.StringRes;

public final class SearchResultDrugAllItemTitle {
    /**
     * title resource id.
     */
    private final int title;
    
    private final int total;

    public SearchResultDrugAllItemTitle(@StringRes int title, int total) {
        this.title = title;
        this.total = total;
    }

    public final int getTitle() {
        return title;
    }

    public final int getTotal() {
        return total;
    }
}
