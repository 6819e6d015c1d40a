/*
 * Mutable holder of icon URL, link URL, end time and a show flag. The no-arg constructor sets
 * nothing, so the URLs read null, endTime 0 and isShow false until set.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

public final class NewComerGiftBean {
    @Nullable
    private String iconUrl;
    @Nullable
    private String linkUrl;
    /**
     * endTime is a raw long; setEndTime stores any value, including 0 or a negative one,
     * unchecked.
     */
    private long endTime;
    private boolean isShow;

    public NewComerGiftBean() {
    }

    public final long getEndTime() {
        return this.endTime;
    }

    @Nullable
    public final String getIconUrl() {
        return this.iconUrl;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final boolean isShow() {
        return this.isShow;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setIconUrl(@Nullable String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}
