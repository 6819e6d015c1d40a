/*
 * Mutable holder that pairs a video id with a duration value. Both are nullable Longs with plain
 * accessors and no checks, and @Keep keeps them from being stripped or renamed by shrinking.
 */
package cn.org.dalrifen.solterex.ksbd.course;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

/**
 * @Description: 更新播放记录模型类
 */

@Keep
public final class KsbdPlayRecordData {
    /**
     * 时间
     */
    @Nullable
    private Long duration;
    /**
     * 视频id
     */
    @Nullable
    private Long videId;


    @Nullable
    public final Long getDuration() {
        return this.duration;
    }

    public final void setDuration(@Nullable Long duration) {
        this.duration = duration;
    }

    @Nullable
    public final Long getVideId() {
        return this.videId;
    }

    public final void setVideId(@Nullable Long videId) {
        this.videId = videId;
    }
}
