/*
 * A comment-list row that stands for a run of folded comments; the list tells it apart from other
 * rows by getType.
 */
package cn.org.dalrifen.solterex.article.comment.bean;

/**
 * @description:折叠评论条目，记录被折叠的评论数
 */
public final class ArticleCommentFoldBean implements IArticleComment {
    private int num;

    public ArticleCommentFoldBean(int num) {
        this.num = num;
    }

    public final int getNum() {
        return this.num;
    }

    public final void setNum(int num) {
        this.num = num;
    }

    @Override
    public int getType() {
        // Always the fold type, whatever num holds.
        return ITEM_TYPE_FOLD_COMMENT;
    }
}
