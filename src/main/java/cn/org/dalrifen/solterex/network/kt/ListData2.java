/*
 * Paged list result that implements IResponseList, and through it PagedData, so it can be paged
 * like other list responses. It also carries RequestBodyMarker. Page counters have setters, but
 * data and isEnd do not: this class never assigns them, so they remain null and false unless
 * outside code writes the fields.
 */
package cn.org.dalrifen.solterex.network.kt;

import java.util.List;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

import org.jetbrains.annotations.Nullable;

public class ListData2<T> implements RequestBodyMarker, IResponseList<T> {
    /**
     * May remain null; per the IResponseList contract, callers of getListData must handle null.
     */
    @Nullable
    private List<T> data;
    /**
     * Read through isEnd(); nothing in this class sets it, so it defaults to false.
     */
    private boolean isEnd;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;

    @Override
    @Nullable
    public List<T> getListData() {
        return this.data;
    }

    public final int getPageNum() {
        return this.pageNum;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final int getPages() {
        return this.pages;
    }

    public final int getTotal() {
        return this.total;
    }

    @Override
    public boolean isEnd() {
        return this.isEnd;
    }

    public final void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setPages(int pages) {
        this.pages = pages;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
