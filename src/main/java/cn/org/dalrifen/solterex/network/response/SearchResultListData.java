/*
 * Generic page of search results holding the list, a total count and an isEnd flag. Every field is
 * plain state set through setters, with no derivation between them.
 */
package cn.org.dalrifen.solterex.network.response;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class SearchResultListData<T> {
    private boolean isEnd;
    @Nullable
    private List<? extends T> list;
    private int total;

    @Nullable
    public final List<T> getList() {
        // The cast to List<T> is unchecked and erased at runtime, so it returns the stored list
        // object itself, or null.
        return (List<T>) this.list;
    }

    public final int getTotal() {
        return this.total;
    }

    public final boolean isEnd() {
        return this.isEnd;
    }

    public final void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    /**
     * Accepts List<? extends T>, so a list of any subtype of T can be stored.
     */
    public final void setList(@Nullable List<? extends T> list) {
        this.list = list;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
