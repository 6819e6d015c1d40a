/*
 * A comment list row of type 0x8 that carries the count of extra folded comments, settable after
 * construction.
 */
package cn.org.dalrifen.solterex.article.comment.bean;

public final class CommentFoldItem implements CommentItem {

    /**
     * 总共多少额外的被折叠评论
     */
    private int num;

    public CommentFoldItem(int count) {
        num = count;
    }

    public final int getNum() {
        return num;
    }

    public final void setNum(int num) {
        this.num = num;
    }

    @Override
    public int getType() {
        return CommentItem.ITEM_TYPE_FOLD_COMMENT;
    }
}
