/*
 * Pair of calls a chat panel uses to show or hide its question-mode hint window.
 */
package cn.org.dalrifen.solterex.engine.callback;

/**
 * Shows and hides the hint of the question mode.
 */
public interface ChatHintListener {
    void showQuestionHintWindow();

    void hideQuestionHintWindow();
}
