/*
 * Holds one page of course comments together with the course's total comment count, the
 * folded-comment count, a show-all flag and a last-page flag. The list may be null, which is
 * distinct from an empty page. Counts start at 0 and flags at false.
 */
package cn.org.dalrifen.solterex.course.bean;

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CourseDetailCommentData {
    private int foldedCount; //评论折叠数
    private boolean showAll; //是否显示全部评论

    /*** 课程总评论数量*/
    private int commentNum;

    /*** 是否已到最后一页*/
    private boolean isEnd;

    @Nullable
    private List<CommentNewBean> list;

    /**
     * Set separately from list and never derived from it, so nothing here keeps it equal to
     * list.size().
     */
    public final int getCommentNum() {
        return commentNum;
    }

    public final int getFoldedCount() {
        return foldedCount;
    }

    @Nullable
    public final List<CommentNewBean> getList() {
        return list;
    }

    public final boolean getShowAll() {
        return showAll;
    }

    /**
     * The getter is isEnd and the setter is setEnd, both for the isEnd field.
     */
    public final boolean isEnd() {
        return isEnd;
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
