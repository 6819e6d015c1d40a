/*
 * Pairs a keyword with a hit count as an immutable value; the keyword may be null, and hits is
 * stored as given with no range check.
 */
package cn.org.dalrifen.solterex.search.history;

import org.jetbrains.annotations.Nullable;

public final class SearchRecord {
    @Nullable
    public final String keyword;
    public final int hits;

    public SearchRecord(@Nullable String keyword, int hits) {
        this.keyword = keyword;
        this.hits = hits;
    }

    public final int getHits() {
        return this.hits;
    }

    @Nullable
    public final String getKeyword() {
        return this.keyword;
    }
}
