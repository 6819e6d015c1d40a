/*
 * Title row for the comment list. It holds a string resource id and reports item type 1, which
 * equals ITEM_TYPE_TITLE.
 */
package cn.org.dalrifen.solterex.article.comment.bean;

import androidx.annotation.StringRes;

/**
 * @description:评论标题
 */
public final class ArticleCommentTitleBean implements IArticleComment {

    private final int title;

    public ArticleCommentTitleBean(@StringRes int title) {
        this.title = title;
    }

    public final int getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return 1;
    }
}
