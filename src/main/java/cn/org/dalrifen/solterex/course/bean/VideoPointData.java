/*
 * Mutable marker for a point in a video, holding a second offset, a URL and a title, all of which
 * may be null. The offset is a boxed Integer, so a missing value is null rather than 0, and
 * callers must check it before unboxing. CourseDetailItemCatalog keeps a list of these as its
 * courseNodeRecords.
 */
package cn.org.dalrifen.solterex.course.bean;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class VideoPointData {

    @Nullable
    private Integer nodeSecond;

    @Nullable
    private String nodeUrl;
    @Nullable
    private String title;

    /**
     * Accepts nulls for every field.
     */
    public VideoPointData(@Nullable Integer nodeSecond, @Nullable String nodeUrl, @Nullable String title) {
        this.nodeSecond = nodeSecond;
        this.nodeUrl = nodeUrl;
        this.title = title;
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

    public final void setNodeSecond(@Nullable Integer nodeSecond) {
        this.nodeSecond = nodeSecond;
    }

    public final void setNodeUrl(@Nullable String nodeUrl) {
        this.nodeUrl = nodeUrl;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
