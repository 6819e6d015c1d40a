/*
 * Event for a long press on chat text, carrying the AVIMTextMessage and a String tag.
 */
package cn.org.dalrifen.solterex.net.event;

import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * 聊天条目中文本长按
 */
public class ChatItemTextLongClickedEvent {
    public ChatItemTextLongClickedEvent(AVIMTextMessage msg,String tag) {
        this.msg = msg;
        this.tag = tag;
    }
    public AVIMTextMessage msg;
    public String tag;
}
