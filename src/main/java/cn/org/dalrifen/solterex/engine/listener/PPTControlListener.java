package cn.org.dalrifen.solterex.engine.listener;

/**
 * The host of the PPT pages of a live class: full screen, control bar, playback and sound.
 */
public interface PPTControlListener extends PlayerControlListener {
    /**
     * pause true when playback was paused.
     */
    void onTogglePlay(boolean pause);

    /**
     * mute true when the sound was turned off.
     */
    void onToggleVoice(boolean mute);

    /**
     * The live stream began playing.
     */
    void onPlaying();
}
