/*
 * Holds an opened class's title, end time, router URL and expiry code, readable only through
 * getters and hasExpired.
 */
package cn.org.dalrifen.solterex.ksbd.classes.buy;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class OpenClassesBean {
    @Nullable private String endTime;
    @Nullable private Integer isExpired;
    @Nullable private String routerUrl;
    @Nullable private String title;
    @Nullable
    public final String getEndTime() {
        return this.endTime;
    }
    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }
    @Nullable
    public final String getTitle() {
        return this.title;
    }

    /**
     * A class counts as expired only when isExpired is exactly 1; null or any other code gives
     * false.
     */
    public final boolean hasExpired() {
        return (isExpired != null) && isExpired == 1;
    }

}
