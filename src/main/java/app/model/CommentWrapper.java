/*
 * Mutable holder pairing one CommentNewBean with a list of them. Both may be null. The setters
 * store the given references without copying, so later changes to the list show through getList.
 */
package app.model;

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CommentWrapper {
    @Nullable
    private CommentNewBean comment;
    @Nullable
    private List<CommentNewBean> list;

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
