/*
 * Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, com.tencent.live2), whose native player
 * and pusher cannot run here and which no registry serves. The players keep their state and answer
 * their listeners with the events the SDK gives (prepared, begin, loading ...), on the main thread,
 * but decode nothing: the video view draws a plain placeholder naming the source, and there is no
 * timeline (duration 0, position where it was started or sought).
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private TXCloudVideoView view;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private String url;
    private boolean autoPlay = true;
    private boolean loop;
    private boolean muted;
    private float rate = 1f;
    private float startTime;
    private float position;
    private boolean prepared;
    private boolean playing;

    public TXVodPlayer(Context context) {
    }

    public boolean enableHardwareDecode(boolean enable) {
        // Always reports success without switching any decoder; the SDK returns false when
        // hardware decoding cannot be used.
        return true;
    }

    /**
     * Ignored here, since the placeholder has no video to fill or fit; the SDK applies the chosen
     * render mode to the picture.
     */
    public void setRenderMode(int mode) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setMute(boolean mute) {
        this.muted = mute;
        show();
    }

    public void setRate(float rate) {
        this.rate = rate;
        show();
    }

    /** Where the next startVodPlay begins, in seconds. */
    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        // Kept, but nothing here reads it; the SDK applies the config to the next play.
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
        show();
    }

    /**
     * Opens url (0), or -1 without url: the player gets prepared, and, with auto-play, shows the
     * first picture and begins.
     */
    public int startVodPlay(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        this.url = url;
        this.position = Math.max(0f, startTime);
        this.startTime = 0f;
        this.prepared = true;
        this.playing = false;
        event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
        if (autoPlay) {
            begin();
        }
        show();
        return 0;
    }

    private void begin() {
        playing = true;
        event(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
    }

    public int stopPlay(boolean clearLastFrame) {
        prepared = false;
        playing = false;
        if (clearLastFrame && view != null) {
            view.showPlaceholder("");
        } else {
            show();
        }
        return 0;
    }

    public void pause() {
        if (playing) {
            playing = false;
            show();
        }
    }

    /** Plays on (or, prepared without auto-play, begins). */
    public void resume() {
        if (prepared && !playing) {
            begin();
            show();
        }
    }

    /** Seeks to a time in seconds. */
    public void seek(int time) {
        if (prepared) {
            position = Math.max(0, time);
            show();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** The position in seconds. */
    public float getCurrentPlaybackTime() {
        return position;
    }

    /** The duration in seconds: unknown here (nothing is decoded), so 0. */
    public float getDuration() {
        return 0f;
    }

    public void snapshot(final TXLivePlayer.ITXSnapshotListener listener) {
        final TXCloudVideoView v = view;
        main.post(() -> listener.onSnapshot(TXLivePlayer.picture(v)));
    }

    private void event(final int code) {
        final ITXVodPlayListener l = listener;
        if (l != null) {
            main.post(() -> l.onPlayEvent(TXVodPlayer.this, code, new Bundle()));
        }
    }

    private void show() {
        if (view != null && url != null) {
            view.showPlaceholder("Video: " + url + "\n" + (!prepared ? "stopped" : playing ? "playing" : "paused")
                    + (position > 0 ? " at " + position + " s" : "") + (rate != 1f ? ", x" + rate : "")
                    + (loop ? ", loop" : "") + (muted ? ", muted" : ""));
        }
    }
}
