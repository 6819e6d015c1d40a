/*
 * Generic page holder with a nullable item list, a total count and an end flag, all mutable and
 * starting as null, zero and false.
 */
package app.content;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PagedResult<T> {
    private boolean isEnd;
    @Nullable
    private List<? extends T> list;
    private int total;

    /**
     * The field is typed List<? extends T> so setList accepts lists of subtypes, and this returns
     * that same list through an unchecked cast to List<T>.
     */
    @Nullable
    public final List<T> getList() {
        return (List<T>) list;
    }

    public final int getTotal() {
        return total;
    }

    public final boolean isEnd() {
        return isEnd;
    }

    public final void setEnd(boolean end) {
        isEnd = end;
    }

    public final void setList(@Nullable List<? extends T> list) {
        this.list = list;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
