/*
 * Mutable play-position record: user, video and classification ids, a video type code and a play
 * duration, all starting at 0 until set. CourseDetailState holds two of these.
 */
package app.course.detail;

public final class PlayRecord {
    private long classifyId;
    /**
     * Plain long with no unit stated or checked here. Every setter accepts any value, negatives
     * included.
     */
    private long playDuration;
    private long uid;
    private int vdoType;
    private long videoId;

    public final long getClassifyId() {
        return this.classifyId;
    }

    public final long getPlayDuration() {
        return this.playDuration;
    }

    public final long getUid() {
        return this.uid;
    }

    public final int getVdoType() {
        return this.vdoType;
    }

    public final long getVideoId() {
        return this.videoId;
    }

    public final void setClassifyId(long classifyId) {
        this.classifyId = classifyId;
    }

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
