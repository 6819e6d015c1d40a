/*
 * Single-method callback raised when the chat message list receives a touch.
 */
package cn.org.dalrifen.solterex.engine.callback;

/**
 * The message list was touched (e.g. to close the keyboard or panels).
 */
public interface RecyclerViewTouchCallback {
    void onRcyclerViewTouch();
}
