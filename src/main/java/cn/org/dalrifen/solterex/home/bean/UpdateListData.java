/*
 * Extends ListData of HomeDataUpdateParent with a nullable queryTime string that can be read and
 * replaced.
 */
package cn.org.dalrifen.solterex.home.bean;

import cn.org.dalrifen.solterex.engine.bean.HomeDataUpdateParent;
import cn.org.dalrifen.solterex.network.base.ListData;

import org.jetbrains.annotations.Nullable;

public final class UpdateListData extends ListData<HomeDataUpdateParent> {
    /**
     * Unlike DataUpdateBody, which starts its queryTime at "0", this field starts as null.
     */
    @Nullable
    private String queryTime;

    @Nullable
    public final String getQueryTime() {
        return this.queryTime;
    }

    public final void setQueryTime(@Nullable String queryTime) {
        this.queryTime = queryTime;
    }
}
