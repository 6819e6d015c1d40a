/*
 * Static helper for leaving a live class's group conversation. It first clears the conversation's
 * active mark. Then, if an IM client is open and the id is non-empty, it asks LeanCloud to quit
 * the conversation asynchronously and only logs a failure.
 */
package cn.org.dalrifen.solterex.engine.chat;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;

import cn.org.dalrifen.solterex.utils.LogUtils;

/**
 * Group chat actions of the live class pages.
 */
public final class ChatGroupHelper {
    private ChatGroupHelper() {
    }

    /**
     * Leaves the group conversation of a live class when its page closes; without a signed-in IM
     * client or id nothing is sent.
     */
    public static void exitConversation(final String conversationId) {
        // This runs before the guard so the mark is cleared even when no quit request is sent.
        ConversationStateTracker.markInactive(conversationId);
        AVIMClient client = ChatClientManager.getInstance().getClient();
        if (client == null || conversationId == null || conversationId.isEmpty()) {
            return;
        }
        client.getConversation(conversationId).quit(new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                if (e != null) {
                    LogUtils.log("quit conversation " + conversationId + " failed: " + e.getMessage());
                }
            }
        });
    }
}
