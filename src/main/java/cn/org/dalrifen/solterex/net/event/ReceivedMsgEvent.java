/*
 * Holds one AVIMConversationPro reference, null until a caller assigns it.
 */
package cn.org.dalrifen.solterex.net.event;

import cn.org.dalrifen.solterex.engine.chat.AVIMConversationPro;

public class ReceivedMsgEvent {
    public AVIMConversationPro conversation;
}
