/*
 * Holds a video file address with its definition and duration text, and builds a playable address
 * by appending a token query parameter.
 */
package cn.org.dalrifen.solterex.ksbd.course;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class KsbdUrlData {
    /**
     * 清晰度
     */
    @Nullable
    private String definition;
    /**
     * 视频长度
     */
    @Nullable
    private String duration;
    /**
     * 视频地址
     */
    @Nullable
    private String fileUrl;

    @Nullable
    public final String getDefinition() {
        return this.definition;
    }

    public final void setDefinition(@Nullable String definition) {
        this.definition = definition;
    }

    @Nullable
    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration(@Nullable String duration) {
        this.duration = duration;
    }

    @Nullable
    public final String getFileUrl() {
        return this.fileUrl;
    }

    public final void setFileUrl(@Nullable String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @NotNull
    public final String getUrl(@Nullable String token) {
        // Joins fileUrl, the fixed parameter text and token; for example, fileUrl a.m3u8 with
        // token t gives a.m3u8?MtsHlsUriToken=t. Java string concatenation turns a null fileUrl or
        // null token into the text null, and the token is added as given.
        return this.fileUrl + "?MtsHlsUriToken=" + token;
    }
}
