package cn.org.dalrifen.solterex.course.bean;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class VideoPointData {

    /**
     * Boxed and nullable; check for null before unboxing the second value.
     */
    @Nullable
    private Integer nodeSecond;

    @Nullable
    private String nodeUrl;
    @Nullable
    private String title;

    public VideoPointData(@Nullable Integer n, @Nullable String str, @Nullable String str2) {
        this.nodeSecond = n;
        this.nodeUrl = str;
        this.title = str2;
    }

    @Nullable
    public final Integer getNodeSecond() {
        return this.nodeSecond;
    }

    @Nullable
    public final String getNodeUrl() {
        return this.nodeUrl;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setNodeSecond(@Nullable Integer n) {
        this.nodeSecond = n;
    }

    public final void setNodeUrl(@Nullable String str) {
        this.nodeUrl = str;
    }

    public final void setTitle(@Nullable String str) {
        this.title = str;
    }
}
