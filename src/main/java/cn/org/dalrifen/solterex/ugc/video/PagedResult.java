/*
 * Immutable pairing of a nullable title with a nullable list of items of type T. The list is
 * stored as passed, so the caller and this result share the same list.
 */
package cn.org.dalrifen.solterex.ugc.video;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PagedResult<T> {
    @Nullable
    public final List<T> items;
    @Nullable
    public final String title;

    /**
     * Takes title before items, the reverse of the field order.
     */
    public PagedResult(@Nullable String title, @Nullable List<T> items) {
        this.title = title;
        this.items = items;
    }

    @Nullable
    public final List<T> getItems() {
        return this.items;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }
}
