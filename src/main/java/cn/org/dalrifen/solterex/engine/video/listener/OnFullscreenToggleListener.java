/*
 * Single callback the player calls each time its full-screen flag changes.
 */
package cn.org.dalrifen.solterex.engine.video.listener;

/**
 * The player's full screen button was toggled; fullscreen is the new state.
 */
public interface OnFullscreenToggleListener {
    void onToggleFullscreen(boolean fullscreen);
}
