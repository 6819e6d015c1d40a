/*
 * Wraps one nullable list of SearchHotContentItem. The getter returns the stored list reference
 * and the setter replaces it, null included.
 */
package cn.org.dalrifen.solterex.search.bean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class HotWordGroup {
    @Nullable
    private List<SearchHotContentItem> all;

    @Nullable
    public final List<SearchHotContentItem> getAll() {
        return this.all;
    }

    public final void setAll(@Nullable List<SearchHotContentItem> all) {
        this.all = all;
    }

}
