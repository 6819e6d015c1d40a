/*
 * Wraps a nullable list of AdvertsBean and marks it as a RequestBodyMarker.
 */
package cn.org.dalrifen.solterex.home.bean;

import cn.org.dalrifen.solterex.engine.bean.AdvertsBean;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class AdvertsListBean implements RequestBodyMarker {
    @Nullable
    private final List<AdvertsBean> list;

    public AdvertsListBean(@Nullable List<? extends AdvertsBean> list) {
        // The cast copies nothing, so the stored field is the caller's own list, and later changes
        // to that list show through getList.
        this.list = (List<AdvertsBean>) list;
    }

    @Nullable
    public final List<AdvertsBean> getList() {
        return list;
    }
}
