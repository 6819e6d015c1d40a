/*
 * Request body for a video or live item. Its ID is fixed at construction, while the tracking
 * parameters and the start time are set afterwards through setters.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;
import network.track.body.TrackSourceBody;
import org.jetbrains.annotations.Nullable;

public final class BuriedPointResetBody implements RequestBodyMarker {

    /**
     * 视频或直播ID
     */
    private final long typeId;

    /**
     * 点位参数
     */
    @Nullable
    private TrackSourceBody buriedPointReset;

    /**
     * 开始播放时间
     */
    private long onlineDate;

    /**
     * Only typeId is set here; buriedPointReset stays null and onlineDate stays 0 until their
     * setters run.
     */
    public BuriedPointResetBody(long typeId) {
        this.typeId = typeId;
    }

    @Nullable
    public final TrackSourceBody getBuriedPointReset() {
        return this.buriedPointReset;
    }

    public final long getOnlineDate() {
        return this.onlineDate;
    }

    public final long getTypeId() {
        return this.typeId;
    }

    public final void setBuriedPointReset(@Nullable TrackSourceBody trackSourceBody) {
        this.buriedPointReset = trackSourceBody;
    }

    /**
     * The start time is stored as given, with no unit conversion or range check.
     */
    public final void setOnlineDate(long startTime) {
        this.onlineDate = startTime;
    }

}
