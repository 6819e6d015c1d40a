/*
 * Event for a tap on a chat audio message, carrying the AVIMAudioMessage, its list position, the
 * isMe flag and a tag.
 */
package cn.org.dalrifen.solterex.net.event;

import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;

/**
 * 聊天条目中语音点击
 */
public class ChatItemAudioClickedEvent {
    public ChatItemAudioClickedEvent(AVIMAudioMessage msg,int pos,boolean isMe,String tag) {
        this.msg = msg;
        this.pos = pos;
        this.isMe = isMe;
        this.tag = tag;
    }
    public  AVIMAudioMessage msg;
    public  int pos;
    public  boolean isMe;
    public String tag;
}
