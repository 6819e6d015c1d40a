/*
 * Static helpers for the contact and message pages. buildIndex walks a tag-sorted friend list once
 * and flags the first friend of each tag group. mailsToMessages copies mail station entries into
 * message rows marked as mail. The unread and red-point checks read the new-friend counter kept by
 * ConversationStateTracker, and onConversationClosed clears a conversation's active mark there.
 */
package cn.org.dalrifen.solterex.engine.chat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.org.dalrifen.solterex.engine.bean.Friend;
import cn.org.dalrifen.solterex.engine.bean.MailBean;
import cn.org.dalrifen.solterex.engine.bean.MessageBean;

/**
 * Helpers of the contact and message pages: the letter index of the friend list, the mail
 * station entries shown among the conversations, and the contact page's red point.
 */
public final class ChatFriendIndexer {
    private ChatFriendIndexer() {
    }

    /**
     * Marks the first friend of each letter (tag) so the list shows the letter above it. The list
     * must already be sorted by tag.
     */
    public static void buildIndex(List<Friend> friends) {
        if (friends == null) {
            return;
        }
        // lastTag starts at 0, but the first flag forces a header on the first friend anyway, so a
        // friend whose tag is char 0 still gets one.
        char lastTag = 0;
        boolean first = true;
        for (Friend friend : friends) {
            // Example: tags A, A, B, B, C give isTag true, false, true, false, true. An unsorted
            // list such as A, B, A would show the A header twice.
            friend.isTag = first || friend.tag != lastTag;
            lastTag = friend.tag;
            first = false;
        }
    }

    /**
     * Turns the stored mail station entries into message list rows.
     */
    public static List<MessageBean> mailsToMessages(List<MailBean> mails) {
        List<MessageBean> messages = new ArrayList<>();
        // A null input gives an empty, mutable ArrayList and never null.
        if (mails == null) {
            return messages;
        }
        for (MailBean mail : mails) {
            MessageBean message = new MessageBean();
            message.isMail = true;
            message.mailType = mail.type;
            message.userId = mail.userId;
            message.iconUrl = mail.iconUrl;
            message.msgTitle = mail.title;
            message.msgContent = mail.brief;
            message.unReadCount = mail.num;
            // mail.date is passed to Date as milliseconds since the epoch.
            message.date = new Date(mail.date);
            messages.add(message);
        }
        return messages;
    }

    /**
     * Unread new friend requests.
     */
    public static int getUnreadCount() {
        return ConversationStateTracker.getUnreadCount(ConversationStateTracker.UNREAD_NEW_FRIEND);
    }

    public static boolean hasContactRedPoint() {
        return getUnreadCount() > 0;
    }

    /**
     * The conversation page was left: its new messages are notified again.
     */
    public static void onConversationClosed(String conversationId) {
        ConversationStateTracker.markInactive(conversationId);
    }
}
