/*
 * Mutable group of HomeDataUpdateBean entries with a time label and a count, all set and read
 * through plain accessors.
 */
package app.model;

import cn.org.dalrifen.solterex.home.bean.HomeDataUpdateBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ChildListGroup {
    @Nullable
    private String time;
    private int count;
    @Nullable
    private List<HomeDataUpdateBean> childList;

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

    /**
     * The count is stored on its own and is not kept in step with childList, so it can differ from
     * the list's size.
     */
    public final void setCount(int count) {
        this.count = count;
    }

    public final void setTime(@Nullable String time) {
        this.time = time;
    }

}
