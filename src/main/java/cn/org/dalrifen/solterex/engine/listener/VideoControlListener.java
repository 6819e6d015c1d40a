/*
 * Adds playback calls for a live class video to the shared control bar callbacks.
 */
package cn.org.dalrifen.solterex.engine.listener;

/**
 * The host of a live class's video player.
 */
public interface VideoControlListener extends PlayerControlListener {
    void onPlaying();

    /**
     * Seeks to progress (seconds).
     */
    void onSeek(int progress);

    void start();

    void pause();

    void resume();
}
