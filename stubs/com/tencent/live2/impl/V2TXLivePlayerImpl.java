/*
 * Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, com.tencent.live2), whose native player
 * and pusher cannot run here and which no registry serves. The players keep their state and answer
 * their listeners with the events the SDK gives (prepared, begin, loading ...), on the main thread,
 * but decode nothing: the video view draws a plain placeholder naming the source, and there is no
 * timeline (duration 0, position where it was started or sought).
 */
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl extends V2TXLivePlayer {
    private static final int ERR_INVALID_PARAMETER = -2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver observer;
    private TXCloudVideoView view;
    private String url;
    private boolean playing;
    private boolean firstPlay = true;
    private boolean audioPaused;
    private boolean videoPaused;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        this.view = view;
        show();
        return 0;
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        // No effect here: the SDK rotates the rendered picture by this angle, while the
        // placeholder is never rotated.
        return 0;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        // No effect here: in the SDK this sets whether the video fills or fits the view.
        return 0;
    }

    /** Starts playing: the observer hears loading, then playing. */
    @Override
    public int startLivePlay(String url) {
        if (url == null || url.isEmpty()) {
            return ERR_INVALID_PARAMETER;
        }
        this.url = url;
        this.playing = true;
        show();
        final V2TXLivePlayerObserver o = observer;
        final boolean first = firstPlay;
        firstPlay = false;
        if (o != null) {
            // Both callbacks come at once with empty bundles, unlike the SDK, which sends them as
            // the stream loads and renders, and reports failures through onError, never called
            // here.
            main.post(() -> {
                o.onVideoLoading(V2TXLivePlayerImpl.this, new Bundle());
                o.onVideoPlaying(V2TXLivePlayerImpl.this, first, new Bundle());
            });
        }
        return 0;
    }

    @Override
    public int stopPlay() {
        playing = false;
        show();
        return 0;
    }

    @Override
    public int isPlaying() {
        return playing ? 1 : 0;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        show();
        return 0;
    }

    @Override
    public int resumeAudio() {
        audioPaused = false;
        show();
        return 0;
    }

    @Override
    public int pauseVideo() {
        videoPaused = true;
        show();
        return 0;
    }

    @Override
    public int resumeVideo() {
        videoPaused = false;
        show();
        return 0;
    }

    private void show() {
        if (view != null && url != null) {
            view.showPlaceholder("Live: " + url + "\n" + (!playing ? "stopped" : "playing")
                    + (videoPaused ? ", video paused" : "") + (audioPaused ? ", audio paused" : ""));
        }
    }
}
