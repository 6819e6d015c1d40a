/*
 * Stand-in for the LeanCloud IM SDK (com.avos.avoscloud.im.v2), which no registry serves. The IM
 * service is kept in this process: clients open at once, conversations keep the messages sent to
 * them (a file message gets its local file as URL, as if uploaded), queries page through them;
 * callbacks come on the main thread as the SDK gives them. Nothing reaches a network.
 */
package com.avos.avoscloud.im.v2;

import android.os.Handler;
import android.os.Looper;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import java.util.HashMap;
import java.util.Map;

public class AVIMClient {
    private static final Map<String, AVIMClient> CLIENTS = new HashMap<>();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String clientId;
    private boolean open;

    private AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    /** The client of a user id (one per id). */
    public static AVIMClient getInstance(String clientId) {
        synchronized (CLIENTS) {
            AVIMClient client = CLIENTS.get(clientId);
            if (client == null) {
                client = new AVIMClient(clientId);
                CLIENTS.put(clientId, client);
            }
            return client;
        }
    }

    public String getClientId() {
        return clientId;
    }

    public void open(final AVIMClientCallback callback) {
        final AVIMException error = clientId == null || clientId.isEmpty()
                ? new AVIMException(4105, "client id is empty") : null;
        open = error == null;
        if (callback != null) {
            MAIN.post(() -> callback.done(AVIMClient.this, error));
        }
    }

    boolean isOpen() {
        return open;
    }

    /** The conversation with that id (the same object for the same id). */
    public AVIMConversation getConversation(String conversationId) {
        return AVIMConversation.STORE.conversation(this, conversationId);
    }
}
