/*
 * A page of CommentNewBean entries, extending ListData with a mutable count of folded comments.
 * The count stays 0 until setFoldedCount is called.
 */
package cn.org.dalrifen.solterex.article.comment.bean;

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;
import cn.org.dalrifen.solterex.network.base.ListData;

public final class ArticleCommentListData extends ListData<CommentNewBean> {
    private int foldedCount;

    public final int getFoldedCount() {
        return foldedCount;
    }

    public final void setFoldedCount(int foldedCount) {
        this.foldedCount = foldedCount;
    }
}
