/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc), whose native engine cannot run here and which no
 * registry serves. The engine keeps its settings and answers its handler as the service does when a
 * channel is joined with an app id and a token (connecting, connected, join success), on the main
 * thread, without reaching a network; nobody else is in the channel. Renderer views draw a plain
 * placeholder naming whose video they would show.
 */
package io.agora.rtc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/** The RTC engine (one per process, made by create). Methods answer 0 when done. */
public abstract class RtcEngine {
    private static final int ERR_INVALID_APP_ID = 101;
    private static final int ERR_INVALID_CHANNEL_NAME = 102;
    private static final int ERR_NOT_INITIALIZED = 7;

    private static String libPath;
    private static Engine instance;

    /** Where the native libraries are loaded from (nothing is loaded here). */
    public static void setAgoraLibPath(String path) {
        libPath = path;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("invalid app id");
        }
        if (instance == null) {
            instance = new Engine(appId, handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            // Only marks this engine, so its later calls answer -7 and joinChannel refuses;
            // Agora's destroy also releases the native engine and its resources.
            instance.destroyed = true;
            instance = null;
        }
    }

    public static String getErrorDescription(int error) {
        switch (error) {
            case ERR_INVALID_APP_ID:
                return "invalid app id";
            case ERR_INVALID_CHANNEL_NAME:
                return "invalid channel name";
            case ERR_NOT_INITIALIZED:
                return "engine not initialized";
            // Agora describes every error code from its native library; here only the three codes
            // above have a text, and any other code gives "error " followed by the number.
            default:
                return "error " + error;
        }
    }

    /** A view to render a video into (here a placeholder naming whose video it is). */
    public static SurfaceView CreateRendererView(Context context) {
        return new RendererView(context);
    }

    public abstract int setChannelProfile(int profile);

    public abstract int setClientRole(int role);

    public abstract int enableVideo();

    public abstract int setAudioProfile(int profile, int scenario);

    public abstract int setParameters(String parameters);

    public abstract int setVideoEncoderConfiguration(VideoEncoderConfiguration config);

    public abstract int joinChannel(String token, String channelName, String optionalInfo, int optionalUid);

    public abstract int leaveChannel();

    public abstract int enableDualStreamMode(boolean enabled);

    public abstract int setupLocalVideo(VideoCanvas local);

    public abstract int setupRemoteVideo(VideoCanvas remote);

    public abstract int setRemoteVideoStreamType(int uid, int streamType);

    public abstract int startPreview();

    public abstract int stopPreview();

    public abstract int enableLocalVideo(boolean enabled);

    public abstract int enableLocalAudio(boolean enabled);

    public abstract int muteLocalVideoStream(boolean muted);

    public abstract int muteLocalAudioStream(boolean muted);

    public abstract int muteAllRemoteVideoStreams(boolean muted);

    public abstract int muteAllRemoteAudioStreams(boolean muted);

    private static final class RendererView extends SurfaceView {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private String label = "";

        RendererView(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(Color.LTGRAY);
            paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        }

        void show(String text) {
            label = text;
            setContentDescription(text);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.rgb(0x20, 0x20, 0x20));
            canvas.drawText(label, paint.getTextSize(), paint.getTextSize() * 1.5f, paint);
        }
    }

    private static final class Engine extends RtcEngine {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final String appId;
        private final IRtcEngineEventHandler handler;
        private boolean destroyed;
        private String channel;
        private int uid;
        private long joinedAt;
        private VideoCanvas local;
        private boolean previewing;
        private boolean localVideoEnabled = true;
        private boolean localAudioEnabled = true;
        private boolean localVideoMuted;
        private boolean localAudioMuted;

        Engine(String appId, IRtcEngineEventHandler handler) {
            this.appId = appId;
            this.handler = handler;
        }

        private int done() {
            return destroyed ? -ERR_NOT_INITIALIZED : 0;
        }

        /**
         * This setter, like the other configuration and remote-stream setters here, ignores its
         * argument and only answers 0 (or -7 after destroy), while Agora applies it to the native
         * engine.
         */
        @Override
        public int setChannelProfile(int profile) {
            return done();
        }

        @Override
        public int setClientRole(int role) {
            return done();
        }

        @Override
        public int enableVideo() {
            return done();
        }

        @Override
        public int setAudioProfile(int profile, int scenario) {
            return done();
        }

        @Override
        public int setParameters(String parameters) {
            return done();
        }

        @Override
        public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
            return done();
        }

        /** Joins: connecting, then (with a token) connected and join success, else a failed connection. */
        @Override
        public int joinChannel(final String token, final String channelName, String optionalInfo, final int optionalUid) {
            if (destroyed) {
                return -ERR_NOT_INITIALIZED;
            }
            if (channelName == null || channelName.isEmpty()) {
                return -ERR_INVALID_CHANNEL_NAME;
            }
            channel = channelName;
            uid = optionalUid;
            joinedAt = SystemClock.elapsedRealtime();
            final IRtcEngineEventHandler h = handler;
            if (h != null) {
                // Handler callbacks run on the main thread here; Agora calls them on a thread of
                // its own, not the UI thread.
                main.post(() -> {
                    h.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTING,
                            Constants.CONNECTION_CHANGED_CONNECTING);
                    // A null or empty token fails the connection here, while Agora lets a channel
                    // be joined without a token when the app id has no certificate.
                    if (token == null || token.isEmpty()) {
                        h.onConnectionStateChanged(Constants.CONNECTION_STATE_FAILED,
                                Constants.CONNECTION_CHANGED_INVALID_TOKEN);
                    } else {
                        h.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED,
                                Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
                        // The uid reported is the one passed in, 0 included; Agora assigns a uid
                        // of its own when 0 is passed.
                        h.onJoinChannelSuccess(channelName, optionalUid,
                                (int) (SystemClock.elapsedRealtime() - joinedAt));
                    }
                });
            }
            return 0;
        }

        @Override
        public int leaveChannel() {
            // No onLeaveChannel callback follows, unlike Agora, which reports the call's
            // statistics through it.
            channel = null;
            return done();
        }

        @Override
        public int enableDualStreamMode(boolean enabled) {
            return done();
        }

        @Override
        public int setupLocalVideo(VideoCanvas canvas) {
            local = canvas;
            showLocal();
            return done();
        }

        @Override
        public int setupRemoteVideo(VideoCanvas canvas) {
            if (canvas != null && canvas.view instanceof RendererView) {
                ((RendererView) canvas.view).show("Remote video of " + canvas.uid + " (not in the channel)");
            }
            return done();
        }

        @Override
        public int setRemoteVideoStreamType(int uid, int streamType) {
            return done();
        }

        @Override
        public int startPreview() {
            previewing = true;
            showLocal();
            final IRtcEngineEventHandler h = handler;
            if (h != null && local != null && local.view != null) {
                final View v = local.view;
                main.post(() -> h.onFirstLocalVideoFrame(v.getWidth(), v.getHeight(), 0));
            }
            return done();
        }

        @Override
        public int stopPreview() {
            previewing = false;
            showLocal();
            return done();
        }

        @Override
        public int enableLocalVideo(boolean enabled) {
            localVideoEnabled = enabled;
            showLocal();
            return done();
        }

        @Override
        public int enableLocalAudio(boolean enabled) {
            localAudioEnabled = enabled;
            showLocal();
            return done();
        }

        @Override
        public int muteLocalVideoStream(boolean muted) {
            localVideoMuted = muted;
            showLocal();
            return done();
        }

        @Override
        public int muteLocalAudioStream(boolean muted) {
            localAudioMuted = muted;
            showLocal();
            return done();
        }

        @Override
        public int muteAllRemoteVideoStreams(boolean muted) {
            return done();
        }

        @Override
        public int muteAllRemoteAudioStreams(boolean muted) {
            return done();
        }

        private void showLocal() {
            if (local != null && local.view instanceof RendererView) {
                ((RendererView) local.view).show("Camera " + uid + (channel != null ? " in " + channel : "")
                        + (!previewing || !localVideoEnabled ? ", preview off" : "")
                        + (localVideoMuted ? ", video muted" : "")
                        + (!localAudioEnabled || localAudioMuted ? ", audio off" : ""));
            }
        }
    }
}
