/*
 * Common contract for comment list rows: each row reports one of thirteen integer type codes, 0x0
 * through 0xC, through getType. The nested CommentItemTypes repeats the same codes, and the
 * Companion field exposes its shared instance.
 */
package cn.org.dalrifen.solterex.article.comment.bean;

import org.jetbrains.annotations.NotNull;

public interface CommentItem {

    /**
     * 一级评论
     */
    int ITEM_TYPE_COMMENT = 0x0;

    /**
     * 标题项。
     *
     * @see CommentTitleItem
     */
    int ITEM_TYPE_TITLE = 0x1;

    /**
     * 关联文章。
     */
    int ITEM_TYPE_RELATION_ARTICLE = 0x2;

    /**
     * 更多评论
     */
    int ITEM_TYPE_MORE_HOT_COMMENT = 0x3;

    /**
     * 全部评论标题
     */
    int ITEM_TYPE_ALL_COMMENT_TITLE = 0x4;

    /**
     * 没有更多
     */
    int ITEM_TYPE_NO_MORE = 0x5;

    /**
     * 暂无评论
     */
    int ITEM_TYPE_EMPTY_COMMENT = 0x6;

    /**
     * 文章禁止评论
     */
    int ITEM_TYPE_UNABLE_COMMENT = 0x7;

    /**
     * 折叠评论总计数
     */
    int ITEM_TYPE_FOLD_COMMENT = 0x8;

    /**
     * 关联课程
     */
    int ITEM_TYPE_RELATION_COURSE = 0x9;

    /**
     * 关联问诊
     */
    int ITEM_TYPE_RELATION_GUIDE = 0xA;

    /**
     * 评论免责提示
     */
    int ITEM_TYPE_DISCLAIMERS = 0xB;

    /**
     * 关联直播
     */
    int ITEM_TYPE_RELATION_LIVE = 0xC;

    /**
     * Returns one of the ITEM_TYPE_* codes; for example, CommentSortItem returns 0x4 and
     * CommentFoldItem returns 0x8.
     */
    int getType();

    /**
     * Repeats every interface constant with the same value, so adding or changing a type code
     * means editing both sets together, or they drift apart.
     */
    final class CommentItemTypes {

        public static final int ITEM_TYPE_ALL_COMMENT_TITLE = 0x4;
        public static final int ITEM_TYPE_COMMENT = 0x0;
        public static final int ITEM_TYPE_DISCLAIMERS = 0xB;
        public static final int ITEM_TYPE_EMPTY_COMMENT = 0x6;
        public static final int ITEM_TYPE_FOLD_COMMENT = 0x8;
        public static final int ITEM_TYPE_MORE_HOT_COMMENT = 0x3;
        public static final int ITEM_TYPE_NO_MORE = 0x5;
        public static final int ITEM_TYPE_RELATION_ARTICLE = 0x2;
        public static final int ITEM_TYPE_RELATION_COURSE = 0x9;
        public static final int ITEM_TYPE_RELATION_GUIDE = 0xA;
        public static final int ITEM_TYPE_RELATION_LIVE = 0xC;
        public static final int ITEM_TYPE_TITLE = 0x1;
        public static final int ITEM_TYPE_UNABLE_COMMENT = 0x7;

        /**
         * Created when the class is initialized and shared through Companion.
         */
        static final CommentItemTypes INSTANCE = new CommentItemTypes();
    }

    /**
     * Interface fields are implicitly public static final, so Companion is a constant reference to
     * the one INSTANCE; the codes are also reachable statically as CommentItemTypes constants.
     */
    @NotNull
    CommentItemTypes Companion = CommentItem.CommentItemTypes.INSTANCE;
}
