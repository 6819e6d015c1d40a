/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc), whose native engine cannot run here and which no
 * registry serves. The engine keeps its settings and answers its handler as the service does when a
 * channel is joined with an app id and a token (connecting, connected, join success), on the main
 * thread, without reaching a network; nobody else is in the channel. Renderer views draw a plain
 * placeholder naming whose video they would show.
 */
package io.agora.rtc;

/** What the engine reports; the app overrides what it follows. */
public abstract class IRtcEngineEventHandler {
    /**
     * The SDK's handler has many more callbacks; only these are defined here.
     */
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onError(int err) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    public void onRequestToken() {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }
}
