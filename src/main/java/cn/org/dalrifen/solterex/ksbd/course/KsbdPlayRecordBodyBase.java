/*
 * Carries the course id, video id and function point for a play-record request. All three are set
 * once through the constructor and are only read afterwards. The class is not final, so it can be
 * extended.
 */
package cn.org.dalrifen.solterex.ksbd.course;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

import org.jetbrains.annotations.Nullable;

/**
 * @Description: 播放记录请求参数基类
 */

@Keep
public class KsbdPlayRecordBodyBase implements RequestBodyMarker {
    /**
     * 课程的ID
     */
    @Nullable
    private final Long appId;
    /**
     * 视频的ID
     */
    @Nullable
    private final Long vn;
    /**
     * 功能点
     */
    @Nullable
    private final String functionPoint;

    /**
     * Any argument may be null, and each is stored unchanged.
     */
    public KsbdPlayRecordBodyBase(@Nullable Long appId, @Nullable Long vn, @Nullable String functionPoint) {
        this.appId = appId;
        this.vn = vn;
        this.functionPoint = functionPoint;
    }

    @Nullable
    public final Long getAppId() {
        return this.appId;
    }

    @Nullable
    public final Long getVn() {
        return this.vn;
    }

    @Nullable
    public final String getFunctionPoint() {
        return this.functionPoint;
    }



}
