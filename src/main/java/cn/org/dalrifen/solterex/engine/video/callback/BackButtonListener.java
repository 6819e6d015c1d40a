/*
 * Single callback the player calls on a back click; it carries no data.
 */
package cn.org.dalrifen.solterex.engine.video.callback;

/**
 * The back button of the player's title bar was clicked.
 */
public interface BackButtonListener {
    void onBackButtonClick();
}
