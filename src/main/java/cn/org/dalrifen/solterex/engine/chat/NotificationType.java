/*
 * Notification kinds: 1 for friend additions, 2 for conversations.
 */
package cn.org.dalrifen.solterex.engine.chat;

public class NotificationType {

    public static final int TYPE_ADD_FRIEND = 1;
    public static final int TYPE_CONVERSATION = 2;
}
