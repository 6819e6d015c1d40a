/*
 * Process-wide static state for chat notifications and contact-page badges. A set of conversation
 * ids records which conversations are on screen, so new messages for them need no notification. A
 * single counter tracks unread new-friend requests, and other type values are ignored. Every
 * method that touches this state is synchronized on the class, so concurrent callers see a
 * consistent view.
 */
package cn.org.dalrifen.solterex.engine.chat;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import cn.org.dalrifen.solterex.engine.AppEngine;

/**
 * Which conversations are open on screen (their new messages need no notification) and the
 * unread counts of the contact page (type 1: new friend requests).
 */
public final class ConversationStateTracker {
    public static final int UNREAD_NEW_FRIEND = 1;

    /**
     * Marking the same id twice keeps a single entry, so one markInactive clears it.
     */
    private static final Set<String> activeConversations = new HashSet<>();
    private static int newFriendUnread;

    private ConversationStateTracker() {
    }

    public static synchronized void markActive(String conversationId) {
        // Null ids are never stored; markInactive and isActive still accept null without error,
        // because HashSet tolerates null lookups.
        if (conversationId != null) {
            activeConversations.add(conversationId);
        }
    }

    public static synchronized void markInactive(String conversationId) {
        activeConversations.remove(conversationId);
    }

    public static synchronized boolean isActive(String conversationId) {
        return activeConversations.contains(conversationId);
    }

    /**
     * A conversation was opened: its message notification (posted with notificationId, the
     * conversation id's hash) is removed.
     */
    public static void onConversationOpened(int notificationId) {
        // This method is not synchronized because it touches none of the shared fields, and the
        // null check tolerates a missing notification service.
        Context context = AppEngine.getInstance().getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }

    public static synchronized void addUnreadCount(int type) {
        if (type == UNREAD_NEW_FRIEND) {
            newFriendUnread++;
        }
    }

    public static synchronized void clearUnreadCount(int type) {
        if (type == UNREAD_NEW_FRIEND) {
            newFriendUnread = 0;
        }
    }

    public static synchronized int getUnreadCount(int type) {
        return type == UNREAD_NEW_FRIEND ? newFriendUnread : 0;
    }
}
