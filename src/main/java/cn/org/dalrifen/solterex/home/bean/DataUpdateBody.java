/*
 * Mutable holder for a queryTime string that starts as "0" until setQueryTime replaces it,
 * including with null.
 */
package cn.org.dalrifen.solterex.home.bean;

import org.jetbrains.annotations.Nullable;

public final class DataUpdateBody {
    @Nullable
    private String queryTime = "0";

    @Nullable
    public final String getQueryTime() {
        return this.queryTime;
    }

    public final void setQueryTime(@Nullable String queryTime) {
        this.queryTime = queryTime;
    }
}
