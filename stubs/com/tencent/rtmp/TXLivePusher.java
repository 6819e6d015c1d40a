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

/** Pushes the camera and microphone to a live stream: there is neither here, the preview is a placeholder. */
public class TXLivePusher {
    private final Handler main = new Handler(Looper.getMainLooper());
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener listener;
    private TXCloudVideoView preview;
    private String url;
    private boolean pushing;
    private boolean paused;
    private boolean muted;
    private boolean frontCamera = true;
    private int videoQuality = 1;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config != null ? config : new TXLivePushConfig();
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK opens the camera here; this stub only draws a placeholder, so
     * PUSH_ERR_OPEN_CAMERA_FAIL never comes.
     */
    public void startCameraPreview(TXCloudVideoView view) {
        this.preview = view;
        show();
    }

    public void stopCameraPreview(boolean isNeedClearLastImg) {
        if (preview != null && isNeedClearLastImg) {
            preview.showPlaceholder("");
        }
        preview = null;
    }

    /** Starts pushing to url (0), or -1 without url. */
    public int startPusher(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        this.url = url;
        this.pushing = true;
        this.paused = false;
        show();
        final ITXLivePushListener l = listener;
        if (l != null) {
            // Only the begin event, with an empty Bundle, comes here: onNetStatus is never called,
            // unlike the SDK, which reports status periodically while pushing.
            main.post(() -> l.onPushEvent(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, new Bundle()));
        }
        return 0;
    }

    public void stopPusher() {
        pushing = false;
        paused = false;
        show();
    }

    public void pausePusher() {
        if (pushing) {
            paused = true;
            show();
        }
    }

    public void resumePusher() {
        if (pushing) {
            paused = false;
            show();
        }
    }

    public boolean isPushing() {
        return pushing;
    }

    public void setMute(boolean mute) {
        this.muted = mute;
        show();
    }

    public void setRenderRotation(int rotation) {
    }

    public void setVideoQuality(int quality) {
        this.videoQuality = quality;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        show();
    }

    public void stopScreenCapture() {
    }

    private void show() {
        if (preview != null) {
            preview.showPlaceholder("Camera preview (" + (frontCamera ? "front" : "back") + ")"
                    + (url != null ? "\nPush: " + url + ", " + (!pushing ? "stopped" : paused ? "paused" : "pushing")
                    + (muted ? ", muted" : "") : ""));
        }
    }
}
