/*
 * Mutable holder pairing one CommentNewBean comment with a list of CommentNewBean entries. The
 * constructor sets neither field, so both read null until their setters run, and callers must
 * check each for null.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CommentDetailListBean {
    @Nullable
    private CommentNewBean comment;
    @Nullable
    private List<CommentNewBean> list;

    public CommentDetailListBean() { }

    @Nullable
    public final CommentNewBean getComment() {
        return this.comment;
    }

    @Nullable
    public final List<CommentNewBean> getList() {
        return this.list;
    }

    public final void setComment(@Nullable CommentNewBean comment) {
        this.comment = comment;
    }

    public final void setList(@Nullable List<CommentNewBean> list) {
        this.list = list;
    }
}
