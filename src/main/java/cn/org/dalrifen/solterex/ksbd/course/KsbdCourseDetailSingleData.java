/*
 * Holds one video's data: a file URL, video code and id, name, play permission and type. Each
 * field is nullable and passes through plain accessors without checks.
 */
package cn.org.dalrifen.solterex.ksbd.course;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class KsbdCourseDetailSingleData {
    /**
     * fileUrl is stored as the given String; nothing here validates or parses it.
     */
    @Nullable
    private String fileUrl;
    @Nullable
    private String videoCode;
    @Nullable
    private Long videoId;
    @Nullable
    private String videoName;
    /**
     * The play permission is a Long here, whereas the Name and Child entries of the course detail
     * classes hold it as Integer; convert explicitly when moving values across.
     */
    @Nullable
    private Long videoPlayPermission;
    /**
     * videoType is a raw nullable Integer code; unboxing it while it is null throws
     * NullPointerException.
     */
    @Nullable
    private Integer videoType;
    @Nullable
    public final String getFileUrl() {
        return this.fileUrl;
    }

    public final void setFileUrl(@Nullable String fileUrl) {
        this.fileUrl = fileUrl;
    }
    @Nullable
    public final String getVideoCode() {
        return this.videoCode;
    }

    public final void setVideoCode(@Nullable String videoCode) {
        this.videoCode = videoCode;
    }
    @Nullable
    public final Long getVideoId() {
        return this.videoId;
    }

    public final void setVideoId(@Nullable Long videoId) {
        this.videoId = videoId;
    }
    @Nullable
    public final String getVideoName() {
        return this.videoName;
    }

    public final void setVideoName(@Nullable String videoName) {
        this.videoName = videoName;
    }
    @Nullable
    public final Long getVideoPlayPermission() {
        return this.videoPlayPermission;
    }

    public final void setVideoPlayPermission(@Nullable Long videoPlayPermission) {
        this.videoPlayPermission = videoPlayPermission;
    }
    @Nullable
    public final Integer getVideoType() {
        return this.videoType;
    }

    public final void setVideoType(@Nullable Integer videoType) {
        this.videoType = videoType;
    }
}
