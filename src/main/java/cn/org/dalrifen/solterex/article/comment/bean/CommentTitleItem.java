/*
 * A list row of type 0x1 whose title is a string resource id; @StringRes lets lint flag a plain
 * integer passed in its place.
 */
package cn.org.dalrifen.solterex.article.comment.bean;

import androidx.annotation.StringRes;

/**
 * 评论标题项。
 */
public final class CommentTitleItem implements CommentItem {

    private final int title;

    public CommentTitleItem(@StringRes int title) {
        this.title = title;
    }

    public final int getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return CommentItem.ITEM_TYPE_TITLE;
    }
}
