/*
 * Mutable banner holder with nullable icon and link URLs, an isShow flag and a long endTime. Every
 * field starts at its Java default (0, null, false) until set.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public final class BannerInfo {
    private long endTime;
    @Nullable
    private String iconUrl;
    /**
     * isShow reads false until setShow(true) is called, and no setter checks endTime against
     * anything.
     */
    private boolean isShow;
    @Nullable
    private String linkUrl;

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
