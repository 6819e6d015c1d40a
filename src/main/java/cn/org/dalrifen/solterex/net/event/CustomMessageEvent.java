/*
 * Plain holder pairing an AVIMConversation with an AVIMMessage; both start null.
 */
package cn.org.dalrifen.solterex.net.event;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;

public class CustomMessageEvent {
    public AVIMConversation conversation;
    public AVIMMessage message;


}
