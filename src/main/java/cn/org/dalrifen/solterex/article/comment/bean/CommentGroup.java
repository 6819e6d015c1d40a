/*
 * Extends BaseBean typed with CommentNewBean and adds a mutable count of folded second-level
 * comments, which stays 0 until set.
 */
package cn.org.dalrifen.solterex.article.comment.bean;

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;

import app.device.BaseBean;

public final class CommentGroup extends BaseBean<CommentNewBean> {

    /**
     * 被折叠的二级评论总数
     */
    private int foldedCount;

    public final int getFoldedCount() {
        return foldedCount;
    }

    public final void setFoldedCount(int foldedCount) {
        this.foldedCount = foldedCount;
    }
}
