/*
 * Callback set through which a live subject's chat tells its host about the start button, the
 * subject starting and stopping, and entering question mode or failing to.
 */
package cn.org.dalrifen.solterex.engine.callback;

/**
 * The host of a live subject's chat: start and stop of the subject and the question mode.
 */
public interface SubjectChatCallback {
    void onStartBtnClicked();

    /**
     * The subject started; pushTime is when the stream began (ms).
     */
    void onStartSubject(long pushTime);

    void onStopSubject();

    void onEnterQuestion();

    void onEnterQuestionError();
}
