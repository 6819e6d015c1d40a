/*
 * Event for a tap on a chat image, carrying the AVIMImageMessage and a String tag.
 */
package cn.org.dalrifen.solterex.net.event;

import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;

/**
 * 聊天条目中图片点击
 */
public class ChatItemImageClickedEvent {
    public ChatItemImageClickedEvent(AVIMImageMessage msg,String tag) {
        this.msg = msg;
        this.tag = tag;
    }
    public  AVIMImageMessage msg;
    public String tag;
}
