/*
 * Mutable holder of an int flag, a home URL, a background image URL and an end time, all set only
 * through setters. Defaults are flag 0, endTime 0 and null strings, so 0 from getFlag can mean
 * either unset or set to 0.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

public final class NewUserWelfareInfoBean {
    private int flag;
    @Nullable
    private String homeUrl;
    @Nullable
    private String backgroundImage;
    private long endTime;

    public NewUserWelfareInfoBean() {
    }

    @Nullable
    public final String getBackgroundImage() {
        return this.backgroundImage;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final int getFlag() {
        return this.flag;
    }

    @Nullable
    public final String getHomeUrl() {
        return this.homeUrl;
    }

    public final void setBackgroundImage(@Nullable String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Stores any int unchecked; the class itself gives no meaning to particular flag values.
     */
    public final void setFlag(int flag) {
        this.flag = flag;
    }

    public final void setHomeUrl(@Nullable String homeUrl) {
        this.homeUrl = homeUrl;
    }
}
