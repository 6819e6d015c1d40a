/*
 * Data holder with five nullable string fields, kept by the Keep annotation from removal or
 * renaming during code shrinking. buriedType, routerUrl and token have getters and setters. stream
 * and streamGuidanceData have only getters, so nothing in this class assigns them and they read as
 * null unless set from outside the setters.
 */
package cn.org.dalrifen.solterex.wxapi;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class WXEntryBean {
    @Nullable
    private String buriedType;
    @Nullable
    private String routerUrl;
    @Nullable
    private String token;
    @Nullable
    private String stream;
    @Nullable
    private String streamGuidanceData;

    @Nullable
    public final String getBuriedType() {
        return buriedType;
    }

    public final void setBuriedType(@Nullable String s) {
        buriedType = s;
    }

    @Nullable
    public final String getRouterUrl() {
        return routerUrl;
    }

    public final void setRouterUrl(@Nullable String s) {
        routerUrl = s;
    }

    @Nullable
    public final String getToken() {
        return token;
    }

    public final void setToken(@Nullable String s) {
        token = s;
    }

    @Nullable
    public final String getStream() {
        return stream;
    }

    @Nullable
    public final String getStreamGuidanceData() {
        return streamGuidanceData;
    }
}
