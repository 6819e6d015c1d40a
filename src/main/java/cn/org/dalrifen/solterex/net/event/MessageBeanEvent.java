/*
 * Mutable holder bundling a MessageBean with an AVIMTypedMessage, an AVIMConversation and a String
 * tag.
 */
package cn.org.dalrifen.solterex.net.event;

import cn.org.dalrifen.solterex.engine.bean.MessageBean;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

public class MessageBeanEvent {
    public MessageBean bean;
    public AVIMTypedMessage message;
    public AVIMConversation conversation;

    public String tag;
}
