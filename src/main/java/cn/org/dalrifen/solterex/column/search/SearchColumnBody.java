/*
 * Paged search request for a column name. The page index goes to PagedRequest's constructor, and
 * this class keeps only the name, which may be null and never changes.
 */
package cn.org.dalrifen.solterex.column.search;

import androidx.annotation.Keep;

import app.network.body.PagedRequest;

import org.jetbrains.annotations.Nullable;

@Keep
public final class SearchColumnBody extends PagedRequest {
    @Nullable
    private final String name;

    /**
     * easePageIndex is handed straight to the superclass; only name is stored in this class.
     */
    public SearchColumnBody(@Nullable String name, int easePageIndex) {
        super(easePageIndex);
        this.name = name;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }
}
