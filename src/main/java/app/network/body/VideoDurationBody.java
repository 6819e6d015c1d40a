/*
 * Immutable record of classify id, current duration, total duration, type id and video type, read
 * through getters only.
 */
package app.network.body;

/**
 *     desc   : duration  视频播放时长
 */
public final class VideoDurationBody {


    private final long classifyId;
    private final long curDuration;
    private final long duration;
    private final long typeId;
    private final int videoType;

    public final long getClassifyId() {
        return this.classifyId;
    }

    public final long getCurDuration() {
        return this.curDuration;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final long getTypeId() {
        return this.typeId;
    }

    public final int getVideoType() {
        return this.videoType;
    }

    /**
     * The first four parameters are all longs, so swapping curDuration and duration still
     * compiles. No check keeps curDuration within duration.
     */
    public VideoDurationBody(long classifyId, long curDuration, long duration, long typeId, int videoType) {
        this.classifyId = classifyId;
        this.curDuration = curDuration;
        this.duration = duration;
        this.typeId = typeId;
        this.videoType = videoType;
    }
}
