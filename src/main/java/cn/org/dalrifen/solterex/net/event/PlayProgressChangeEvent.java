/*
 * Carries the current and previous playback progress values.
 */
package cn.org.dalrifen.solterex.net.event;

/**
 * 视频播放进度变动
 */
public class PlayProgressChangeEvent {

    /** 进度位置 */
    public int progress;

    /** 上一进度 */
    public int lastPos;

    /**
     * Both arguments are int; pass progress first, lastPos second.
     */
    public PlayProgressChangeEvent(int progress, int lastPos) {
        this.progress = progress;
        this.lastPos = lastPos;
    }

}
