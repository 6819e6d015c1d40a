/*
 * Paired callbacks the player calls when playback starts or pauses.
 */
package cn.org.dalrifen.solterex.engine.video.listener;

/**
 * Playback of the player started or paused.
 */
public interface OnStartOrPauseListener {
    void onStart();

    void onPause();
}
