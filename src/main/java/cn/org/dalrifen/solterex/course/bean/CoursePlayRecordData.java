/*
 * Mutable play-progress record for one user and one video: the user id, the video id, how far
 * playback got, the video type and the catalog the video belongs to. All fields are primitives
 * that start at 0 and are read and written only through plain accessors, with no checks.
 */
package cn.org.dalrifen.solterex.course.bean;

public final class CoursePlayRecordData {
    private long uid; //用户id
    private long videoId; //视频id
    private long playDuration; //当前视频播放到的时间
    private int vdoType; //视频的类型
    private long classifyId; //视频所属的课程目录id

    public final long getClassifyId() {
        return classifyId;
    }

    public final long getPlayDuration() {
        return playDuration;
    }

    public final long getUid() {
        return uid;
    }

    public final int getVdoType() {
        return vdoType;
    }

    public final long getVideoId() {
        return videoId;
    }

    public final void setClassifyId(long classifyId) {
        this.classifyId = classifyId;
    }

    /**
     * Stored exactly as given; nothing here checks that the value is non-negative or within the
     * video's length.
     */
    public final void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
    }

    public final void setUid(long uid) {
        this.uid = uid;
    }

    public final void setVdoType(int vdoType) {
        this.vdoType = vdoType;
    }

    public final void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
