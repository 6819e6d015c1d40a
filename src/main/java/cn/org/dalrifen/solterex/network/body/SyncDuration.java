/*
 * Immutable snapshot of playback progress for one item. It holds the current position and total
 * length in milliseconds, plus the item's id, its video type and a series category id.
 */
package cn.org.dalrifen.solterex.network.body;

/**
 * @description: 同步课程时长
 */
public final class SyncDuration {

    private final long classifyId; //Long	系列课分类id,vdoType =2 或者vdoType=4时必填
    /**
     * Nothing checks that curDuration stays within duration, so for example a position of 90000
     * against a length of 60000 is stored as given.
     */
    private final long curDuration;  //Long	当前进度,ms
    private final long duration;  //Long	总时长,ms
    private final long typeId;  //Long	类型Id,系列课单讲id,视频类-视频Id
    private final int videoType;//int	类型: 2: 单课视频, 4: 视频, 5: 系列课单讲 6:单课音频,7:音频

    public long getClassifyId() {
        return classifyId;
    }

    public SyncDuration(long classifyId, long curDuration, long duration, long typeId, int videoType) {
        this.classifyId = classifyId;
        this.curDuration = curDuration;
        this.duration = duration;
        this.typeId = typeId;
        this.videoType = videoType;
    }

    public long getCurDuration() {
        return curDuration;
    }

    public long getDuration() {
        return duration;
    }

    public long getTypeId() {
        return typeId;
    }

    public int getVideoType() {
        return videoType;
    }
}
