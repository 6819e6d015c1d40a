/*
 * Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, com.tencent.live2), whose native player
 * and pusher cannot run here and which no registry serves. The players keep their state and answer
 * their listeners with the events the SDK gives (prepared, begin, loading ...), on the main thread,
 * but decode nothing: the video view draws a plain placeholder naming the source, and there is no
 * timeline (duration 0, position where it was started or sought).
 */
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

/** A live stream player (made as V2TXLivePlayerImpl). Methods answer 0 when done. */
public abstract class V2TXLivePlayer {
    public abstract void setObserver(V2TXLivePlayerObserver observer);

    public abstract int setRenderView(TXCloudVideoView view);

    public abstract int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation);

    public abstract int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    public abstract int startLivePlay(String url);

    public abstract int stopPlay();

    /** 1 while playing, else 0. */
    public abstract int isPlaying();

    public abstract int pauseAudio();

    public abstract int resumeAudio();

    public abstract int pauseVideo();

    public abstract int resumeVideo();
}
