/*
 * Negative type codes that the image and audio message classes pass to @AVIMMessageType.
 */
package cn.org.dalrifen.solterex.engine.chat;

public class MessageType {

    public static final int TEXT_MSG = -1;
    public static final int IMAGE_MSG = -2;
    public static final int VOICE_MSG = -3;
}
