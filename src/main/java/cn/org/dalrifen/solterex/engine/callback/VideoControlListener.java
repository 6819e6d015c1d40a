/*
 * Player host callback that adds pause and resume, mute and unmute, and PPT-video switching to the
 * base video control contract; each boolean carries the requested state.
 */
package cn.org.dalrifen.solterex.engine.callback;

/**
 * The host of a live class's player: the listener's controls plus sound, pause and source switch.
 */
public interface VideoControlListener extends cn.org.dalrifen.solterex.engine.listener.VideoControlListener {
    void onTogglePlay(boolean pause);

    void onToggleVoice(boolean mute);

    /**
     * Switches between the PPT and the video.
     */
    void onSwitch();
}
