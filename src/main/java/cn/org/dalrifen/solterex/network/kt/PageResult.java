/*
 * Holds one page of a paged response: the item list, page number and size, page count, total and
 * an end flag. getListData and isEnd satisfy the interfaces it implements. data and isEnd have no
 * setters here, so they stay null and false unless written outside these methods.
 */
package cn.org.dalrifen.solterex.network.kt;

import article.ArticleAuthorizable;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class PageResult<T> implements ArticleAuthorizable, IResponseList<T> {
    private int pageNum;
    private int pageSize;
    private int pages;
    @Nullable
    private List<T> data;
    private int total;
    private boolean isEnd;

    public PageResult() {
    }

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
