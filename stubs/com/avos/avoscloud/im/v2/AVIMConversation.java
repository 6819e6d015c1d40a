/*
 * Stand-in for the LeanCloud IM SDK (com.avos.avoscloud.im.v2), which no registry serves. The IM
 * service is kept in this process: clients open at once, conversations keep the messages sent to
 * them (a file message gets its local file as URL, as if uploaded), queries page through them;
 * callbacks come on the main thread as the SDK gives them. Nothing reaches a network.
 */
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AVIMConversation {
    private static final int DEFAULT_LIMIT = 20;

    /** The messages of every conversation, by conversation id (the service's side). */
    static final class Store {
        private final Map<String, List<AVIMMessage>> messages = new HashMap<>();
        private final Map<String, AVIMConversation> conversations = new HashMap<>();

        synchronized AVIMConversation conversation(AVIMClient client, String id) {
            String key = (client != null ? client.getClientId() : "") + "/" + id;
            AVIMConversation conversation = conversations.get(key);
            if (conversation == null) {
                conversation = new AVIMConversation(client, id);
                conversations.put(key, conversation);
            }
            return conversation;
        }

        synchronized List<AVIMMessage> of(String id) {
            List<AVIMMessage> list = messages.get(id);
            if (list == null) {
                list = new ArrayList<>();
                messages.put(id, list);
            }
            return list;
        }
    }

    static final Store STORE = new Store();

    private final AVIMClient client;
    private final String conversationId;
    private String name;

    public AVIMConversation(AVIMClient client, String conversationId) {
        this.client = client;
        this.conversationId = conversationId;
    }

    public String getConversationId() {
        return conversationId;
    }

    /** The conversation's name (none is known here). */
    public String getName() {
        return name;
    }

    public AVIMMessage getLastMessage() {
        synchronized (STORE) {
            List<AVIMMessage> list = STORE.of(conversationId);
            return list.isEmpty() ? null : list.get(list.size() - 1);
        }
    }

    public Date getLastMessageAt() {
        AVIMMessage last = getLastMessage();
        return last == null ? null : new Date(last.getTimestamp());
    }

    public void sendMessage(final AVIMMessage message, final AVIMConversationCallback callback) {
        AVIMException error = null;
        if (client == null || !client.isOpen()) {
            error = new AVIMException(4101, "the client is not open");
        } else if (message == null) {
            error = new AVIMException(4301, "no message");
        }
        if (error == null) {
            message.onSending(client.getClientId(), conversationId);
            try {
                message.upload();
                synchronized (STORE) {
                    List<AVIMMessage> list = STORE.of(conversationId);
                    long last = list.isEmpty() ? 0 : list.get(list.size() - 1).getTimestamp();
                    message.onSent(UUID.randomUUID().toString(), Math.max(System.currentTimeMillis(), last + 1));
                    list.add(message);
                }
            } catch (AVIMException e) {
                error = e;
            }
        }
        if (error != null && message != null) {
            message.onFailed();
        }
        final AVIMException answer = error;
        if (callback != null) {
            AVIMClient.MAIN.post(() -> callback.done(answer));
        }
    }

    /** Leaves the conversation: the client no longer holds it (a later getConversation gives a fresh one). */
    public void quit(final AVIMConversationCallback callback) {
        AVIMException error = null;
        if (client == null || !client.isOpen()) {
            error = new AVIMException(4101, "the client is not open");
        } else {
            synchronized (STORE) {
                // This stub keeps no member list, so leaving only drops the cached conversation
                // object; the stored messages stay and a later sendMessage through a fresh object
                // still succeeds. In LeanCloud, quit takes the client off the conversation's
                // members on the server.
                STORE.conversations.remove(client.getClientId() + "/" + conversationId);
            }
        }
        final AVIMException answer = error;
        if (callback != null) {
            AVIMClient.MAIN.post(() -> callback.done(answer));
        }
    }

    /** The latest messages, oldest first. */
    public void queryMessages(AVIMMessagesQueryCallback callback) {
        query(null, Long.MAX_VALUE, DEFAULT_LIMIT, callback);
    }

    /** The messages before the given one (by id and time), up to limit, oldest first. */
    public void queryMessages(String msgId, long timestamp, int limit, AVIMMessagesQueryCallback callback) {
        query(msgId, timestamp, limit, callback);
    }

    private void query(String msgId, long timestamp, int limit, final AVIMMessagesQueryCallback callback) {
        final List<AVIMMessage> page = new ArrayList<>();
        synchronized (STORE) {
            List<AVIMMessage> list = STORE.of(conversationId);
            // the page ends before the anchor message, or before the first message at or after timestamp
            int end = list.size();
            for (int i = 0; i < list.size(); i++) {
                AVIMMessage m = list.get(i);
                if ((msgId != null && msgId.equals(m.getMessageId())) || m.getTimestamp() >= timestamp) {
                    end = i;
                    break;
                }
            }
            int start = Math.max(0, end - Math.max(limit, 0));
            page.addAll(list.subList(start, end));
        }
        if (callback != null) {
            AVIMClient.MAIN.post(() -> callback.done(page, null));
        }
    }

    @Override
    public String toString() {
        return "AVIMConversation(" + conversationId + ")";
    }
}
