/*
 * Mutable popup settings holding a nullable background image, a nullable home URL, a long endTime
 * and an int flag. All start at null or 0 and are stored unchecked.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public final class PopupInfo {
    @Nullable
    private String backgroundImage;
    /**
     * endTime is only stored; nothing here compares it with the current time.
     */
    private long endTime;
    /**
     * flag is a bare int code with no values defined here; it reads 0 until setFlag is called.
     */
    private int flag;
    @Nullable
    private String homeUrl;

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

    public final void setFlag(int flag) {
        this.flag = flag;
    }

    public final void setHomeUrl(@Nullable String homeUrl) {
        this.homeUrl = homeUrl;
    }
}
