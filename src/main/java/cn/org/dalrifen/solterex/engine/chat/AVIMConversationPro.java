/*
 * Wraps an existing SDK conversation in a new AVIMConversation. The wrapper is bound to the shared
 * client from ChatClientManager and the same conversation ID, and it keeps the wrapped object and
 * a last message alongside.
 */
package cn.org.dalrifen.solterex.engine.chat;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

/**
 * 会话的一个子类
 */
public class AVIMConversationPro extends AVIMConversation {

    public AVIMConversation conversation;
    public AVIMTypedMessage lastMessage;

    public AVIMConversationPro(AVIMConversation conversation, AVIMTypedMessage message) {
        // The conversation must be non-null, since its ID is read before any field is set.
        super(ChatClientManager.getInstance().getClient(), conversation.getConversationId());
        lastMessage = message;
        this.conversation = conversation;
    }

    public AVIMTypedMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(AVIMTypedMessage message) {
        lastMessage = message;
    }
}
