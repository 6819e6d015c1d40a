/*
 * Common type for rows in an article's comment list, where each row reports an int code from
 * getType. The codes 0 through 12 are declared twice: as interface constants and again in the
 * nested Companion, which is reachable through the companion field.
 */
package cn.org.dalrifen.solterex.article.comment.bean;

import org.jetbrains.annotations.NotNull;

public interface IArticleComment {
    /**
     * Duplicates the interface constants one for one, so a changed code must be edited in both
     * places or the two sets drift apart.
     */
    final class Companion {
        public static final int ITEM_TYPE_COMMENT = 0;
        public static final int ITEM_TYPE_TITLE = 1;
        public static final int ITEM_TYPE_RELATION_ARTICLE = 2;
        public static final int ITEM_TYPE_MORE_HOT_COMMENT = 3;
        public static final int ITEM_TYPE_ALL_COMMENT_TITLE = 4;
        public static final int ITEM_TYPE_NO_MORE = 5;
        public static final int ITEM_TYPE_EMPTY_COMMENT = 6;
        public static final int ITEM_TYPE_UNABLE_COMMENT = 7;
        public static final int ITEM_TYPE_FOLD_COMMENT = 8;
        public static final int ITEM_TYPE_RELATION_COURSE = 9;
        public static final int ITEM_TYPE_RELATION_GUIDE = 10;
        public static final int ITEM_TYPE_DISCLAIMERS = 11;

        public static final int ITEM_TYPE_RELATION_LIVE = 12;

        private Companion() {}
    }

    @NotNull
    IArticleComment.Companion companion = new IArticleComment.Companion();

    int ITEM_TYPE_COMMENT = 0;
    int ITEM_TYPE_TITLE = 1;
    int ITEM_TYPE_RELATION_ARTICLE = 2;
    int ITEM_TYPE_MORE_HOT_COMMENT = 3;
    int ITEM_TYPE_ALL_COMMENT_TITLE = 4;
    int ITEM_TYPE_NO_MORE = 5;
    int ITEM_TYPE_EMPTY_COMMENT = 6;
    int ITEM_TYPE_UNABLE_COMMENT = 7;
    int ITEM_TYPE_FOLD_COMMENT = 8;
    int ITEM_TYPE_RELATION_COURSE = 9;
    int ITEM_TYPE_RELATION_GUIDE = 10;
    int ITEM_TYPE_DISCLAIMERS = 11;
    int ITEM_TYPE_RELATION_LIVE = 12;

    /**
     * Implementations return one of the codes above; e.g. ArticleCommentTitleBean returns 1 and
     * ArticleAllCommentTitleBean returns 4.
     */
    int getType();
}
