/*
 * Base control bar callbacks, extended by the video and PPT player listeners.
 */
package cn.org.dalrifen.solterex.engine.listener;

/**
 * The host of a player's control bar.
 */
public interface PlayerControlListener {
    void onToggleFullScreen();

    /**
     * Shows or hides the control bar.
     */
    void onToggleControlBar();
}
