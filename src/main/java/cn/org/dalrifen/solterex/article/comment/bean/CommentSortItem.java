/*
 * A row of type 0x4 for the all-comments title that records whether sorting is offered and the
 * current sort type. hasSort is fixed at construction, while sort can change through setSort.
 */
package cn.org.dalrifen.solterex.article.comment.bean;

public final class CommentSortItem implements CommentItem {

    /**
     * 有排序功能
     */
    private final boolean hasSort;

    /**
     * 当前排序类型
     */
    private int sort;

    public CommentSortItem(boolean hasSort, int sort) {
        this.hasSort = hasSort;
        this.sort = sort;
    }

    public final boolean isHasSort() {
        return hasSort;
    }

    public final int getSort() {
        return sort;
    }

    public final void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int getType() {
        return CommentItem.ITEM_TYPE_ALL_COMMENT_TITLE;
    }
}
