/*
 * Callbacks from the chat input bar to its host: one send method per message kind, a start and
 * stop pair around voice recording, and a request to scroll to the newest message.
 */
package cn.org.dalrifen.solterex.engine.listener;

import cn.org.dalrifen.solterex.engine.bean.ChatImageInfo;
import cn.org.dalrifen.solterex.engine.bean.ChatVoiceInfo;

/**
 * The host of a studio chat input bar: sends what the user entered and follows voice recording.
 */
public interface ChatInputListener {
    void onSendText(String text);

    void onSendVoice(ChatVoiceInfo info);

    void onSendImage(ChatImageInfo info);

    /**
     * Recording started; bottomHeight is the height of the input bar in pixels.
     */
    void onStartRecord(int bottomHeight);

    /**
     * Pairs with onStartRecord and is called when recording ends.
     */
    void onStopRecord();

    /**
     * The message list should scroll to its last message.
     */
    void onNeedScrollBottom();
}
