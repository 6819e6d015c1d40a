/*
 * Holds the AVIMMessage to be sent again; the field starts null.
 */
package cn.org.dalrifen.solterex.net.event;

import com.avos.avoscloud.im.v2.AVIMMessage;

/*
重发消息
 */

public class ImTypeMessageResendEvent {

    public AVIMMessage message;
}
