/*
 * List item for the all-comments title row, reporting type 4. Whether sorting applies is fixed at
 * construction, while the sort value stays mutable through setSort.
 */
package cn.org.dalrifen.solterex.article.comment.bean;

/**
 * @description:全部评论标题
 */
public final class ArticleAllCommentTitleBean implements IArticleComment {
    private final boolean hasSort;
    private int sort;

    public ArticleAllCommentTitleBean(boolean hasSort, int sort) {
        this.hasSort = hasSort;
        this.sort = sort;
    }


    public final boolean getHasSort() {
        return this.hasSort;
    }

    public final int getSort() {
        return this.sort;
    }

    /**
     * No range check is made, so any int is stored as given.
     */
    public final void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int getType() {
        // Hardcoded to equal IArticleComment.ITEM_TYPE_ALL_COMMENT_TITLE.
        return 4;
    }
}
