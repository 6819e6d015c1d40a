/*
 * Wraps a nullable list of RelatedWordListBean. The getter returns the stored reference itself, or
 * null until setList is called.
 */
package cn.org.dalrifen.solterex.network.response;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class RelatedWordBean {
    @Nullable
    private List< RelatedWordListBean> list;

    @Nullable
    public final List<RelatedWordListBean> getList() {
        return this.list;
    }

    public final void setList(@Nullable List<RelatedWordListBean> list) {
        this.list = list;
    }
}
