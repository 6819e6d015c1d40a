/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc), whose native engine cannot run here and which no
 * registry serves. The engine keeps its settings and answers its handler as the service does when a
 * channel is joined with an app id and a token (connecting, connected, join success), on the main
 * thread, without reaching a network; nobody else is in the channel. Renderer views draw a plain
 * placeholder naming whose video they would show.
 */
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int AUDIO_PROFILE_MUSIC_STANDARD_STEREO = 3;
    public static final int AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT = 1;
    public static final int VIDEO_STREAM_HIGH = 0;
    public static final int VIDEO_STREAM_LOW = 1;

    /**
     * Package-private here, public in the SDK.
     */
    static final int CONNECTION_STATE_CONNECTING = 2;
    static final int CONNECTION_STATE_CONNECTED = 3;
    static final int CONNECTION_STATE_FAILED = 5;
    static final int CONNECTION_CHANGED_JOIN_SUCCESS = 1;
    static final int CONNECTION_CHANGED_INVALID_TOKEN = 8;
    static final int CONNECTION_CHANGED_CONNECTING = 0;

    private Constants() {
    }
}
