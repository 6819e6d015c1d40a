/*
 * Mutable holder for one page of comments: a comment count, a folded count, end-of-list and
 * show-all flags, and a nullable list of CommentNewBean items. Every field starts at its Java
 * default (0, false, null) until a setter runs.
 */
package app.course.detail;

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CommentPage {
    private int commentNum;
    private int foldedCount;
    private boolean isEnd;
    @Nullable
    private List<CommentNewBean> list;
    private boolean showAll;

    public final int getCommentNum() {
        return this.commentNum;
    }

    public final int getFoldedCount() {
        return this.foldedCount;
    }

    @Nullable
    public final List<CommentNewBean> getList() {
        return this.list;
    }

    public final boolean isShowAll() {
        return this.showAll;
    }

    public final boolean isEnd() {
        return this.isEnd;
    }

    public final void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public final void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public final void setFoldedCount(int foldedCount) {
        this.foldedCount = foldedCount;
    }

    public final void setList(@Nullable List<CommentNewBean> list) {
        this.list = list;
    }

    public final void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
