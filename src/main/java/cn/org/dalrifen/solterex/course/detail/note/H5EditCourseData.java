/*
 * Value object with an id, content and its format, image info, a status code and an update time,
 * all final and fixed by the constructor. Only tip can change; it is not a constructor argument,
 * so it stays null until setTip is called.
 */
package cn.org.dalrifen.solterex.course.detail.note;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class H5EditCourseData {
    private final long id;
    @Nullable
    private final String content;
    @Nullable
    private final String contentFormat;
    @Nullable
    private final String imgInfo;
    private final int status;
    @Nullable
    private final String updateTime;
    @Nullable
    private String tip;

    /**
     * Any of the four string arguments may be null, and tip is left unset here.
     */
    public H5EditCourseData(long id, @Nullable String content, @Nullable String contentFormat, @Nullable String imgInfo, int status, @Nullable String updateTime) {
        this.id = id;
        this.content = content;
        this.contentFormat = contentFormat;
        this.imgInfo = imgInfo;
        this.status = status;
        this.updateTime = updateTime;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    @Nullable
    public final String getContentFormat() {
        return this.contentFormat;
    }

    public final long getId() {
        return this.id;
    }

    @Nullable
    public final String getImgInfo() {
        return this.imgInfo;
    }

    public final int getStatus() {
        return this.status;
    }

    /**
     * Returns null until setTip has assigned a value.
     */
    @Nullable
    public final String getTip() {
        return this.tip;
    }

    @Nullable
    public final String getUpdateTime() {
        return this.updateTime;
    }

    public final void setTip(@Nullable String tip) {
        this.tip = tip;
    }
}
