/*
 * Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, com.tencent.live2), whose native player
 * and pusher cannot run here and which no registry serves. The players keep their state and answer
 * their listeners with the events the SDK gives (prepared, begin, loading ...), on the main thread,
 * but decode nothing: the video view draws a plain placeholder naming the source, and there is no
 * timeline (duration 0, position where it was started or sought).
 */
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_FLV = 2;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_VOD_MP4 = 4;

    /** Gets a picture of what the player shows. */
    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private TXCloudVideoView view;
    private ITXLivePlayListener listener;
    private String url;
    private int playType;
    private boolean playing;
    private boolean paused;
    private boolean muted;
    private int positionSec;

    public TXLivePlayer(Context context) {
    }

    /** The version of the native SDK: none here. */
    public static int[] getSDKVersion() {
        return new int[] {0, 0, 0};
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
        show();
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing here: in the SDK this sets whether the video fills or fits the view.
     */
    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    /**
     * Always true here, unlike the SDK, which answers false when hardware decoding cannot be
     * enabled.
     */
    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }

    public void setMute(boolean mute) {
        this.muted = mute;
        show();
    }

    /** Starts playing url (0), or -1 when there is no url, -2 when the type is unknown. */
    public int startPlay(String url, int playType) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        if (playType < PLAY_TYPE_LIVE_RTMP || playType > PLAY_TYPE_VOD_MP4) {
            return -2;
        }
        this.url = url;
        this.playType = playType;
        this.playing = true;
        this.paused = false;
        this.positionSec = 0;
        show();
        // Only the begin event, with an empty Bundle, comes here: the SDK follows it with loading,
        // first-frame and progress events and calls onNetStatus periodically, which this stub
        // never does.
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        paused = false;
        if (clearLastFrame && view != null) {
            view.showPlaceholder("");
        } else {
            show();
        }
        return 0;
    }

    public void pause() {
        if (playing) {
            paused = true;
            show();
        }
    }

    public void resume() {
        if (playing && paused) {
            paused = false;
            show();
        }
    }

    /** Seeks a recorded (VOD) stream to a time in seconds. */
    public int seek(int time) {
        if (playing && playType != PLAY_TYPE_LIVE_RTMP && playType != PLAY_TYPE_LIVE_FLV) {
            positionSec = Math.max(0, time);
            show();
            return 0;
        }
        return -1;
    }

    public boolean isPlaying() {
        return playing && !paused;
    }

    public void snapshot(final ITXSnapshotListener listener) {
        final TXCloudVideoView v = view;
        // This draws the view, placeholder and all, or gives null when the view is missing or not
        // laid out, where the SDK captures the current video frame.
        main.post(() -> listener.onSnapshot(picture(v)));
    }

    static Bitmap picture(TXCloudVideoView v) {
        if (v == null || v.getWidth() == 0 || v.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void event(final int code) {
        final ITXLivePlayListener l = listener;
        if (l != null) {
            main.post(() -> l.onPlayEvent(code, new Bundle()));
        }
    }

    private void show() {
        if (view != null && url != null) {
            view.showPlaceholder("Video: " + url + "\n" + (!playing ? "stopped" : paused ? "paused" : "playing")
                    + (positionSec > 0 ? " at " + positionSec + " s" : "") + (muted ? ", muted" : ""));
        }
    }
}
