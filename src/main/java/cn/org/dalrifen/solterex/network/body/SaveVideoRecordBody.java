/*
 * Immutable RequestBody2 that records a playback position for one video: its type, its id, a
 * series category id and the played duration.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

/**
 * 保存视频进度接口
 */
public final class SaveVideoRecordBody implements RequestBody2 {

    private final int vdoType; // 	是	视频类型： 2:单课 4:视频 10:新闻 11:短视频 12:视频微课
    private final long typeId;//	是	课程id，如果vdoType=11，则传短视频id
    /**
     * A primitive long cannot be null, so the caller must pass some number even when vdoType is
     * neither 2 nor 4.
     */
    private final long classifyId;//		否	系列课分类id，如果vdoType=2或者4,则必传
    private final long playDuration; //播放时长，使用毫秒

    public SaveVideoRecordBody(int vdoType, long typeId, long classifyId, long playDuration) {
        this.vdoType = vdoType;
        this.typeId = typeId;
        this.classifyId = classifyId;
        this.playDuration = playDuration;
    }

    public long getClassifyId() {
        return classifyId;
    }

    public long getPlayDuration() {
        return playDuration;
    }

    public long getTypeId() {
        return typeId;
    }

    public int getVdoType() {
        return vdoType;
    }
}
