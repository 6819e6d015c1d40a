/*
 * Event for a tap on that chat item, carrying the untyped AVIMMessage, its position and the isMe
 * flag, with no tag field.
 */
package cn.org.dalrifen.solterex.net.event;

import com.avos.avoscloud.im.v2.AVIMMessage;

/**
 * 聊天条目中红包点击
 */
public class ChatItemLuckMoneyClickedEvent {
    public ChatItemLuckMoneyClickedEvent(AVIMMessage message,int pos, boolean isMe) {
        this.message = message;
        this.pos = pos;
        this. isMe = isMe;
    }
    public AVIMMessage message;
    public int pos;
    public boolean isMe;
}
