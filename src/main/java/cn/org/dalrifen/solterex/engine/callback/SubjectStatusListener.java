/*
 * Adds one more event to the subject chat callbacks, fired when the stream begins playing.
 */
package cn.org.dalrifen.solterex.engine.callback;

/**
 * Follows the state of a live subject, including when its stream starts playing.
 */
public interface SubjectStatusListener extends SubjectChatCallback {
    void onPlaying();
}
