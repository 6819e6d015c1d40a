/*
 * Mutable holder for one group of home update items: a list of HomeDataUpdateBean children, a time
 * string and a count.
 */
package cn.org.dalrifen.solterex.engine.bean;

import cn.org.dalrifen.solterex.home.bean.HomeDataUpdateBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class HomeDataUpdateParent {
    @Nullable
    private List<HomeDataUpdateBean> childList;
    @Nullable
    private String time;
    /**
     * count is set on its own through setCount and is not derived from childList, so nothing keeps
     * it equal to the list's size.
     */
    private int count;

    public HomeDataUpdateParent() {
    }

    @Nullable
    public final List<HomeDataUpdateBean> getChildList() {
        return this.childList;
    }

    public final int getCount() {
        return this.count;
    }

    @Nullable
    public final String getTime() {
        return this.time;
    }

    public final void setChildList(@Nullable List<HomeDataUpdateBean> childList) {
        this.childList = childList;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setTime(@Nullable String time) {
        this.time = time;
    }
}
