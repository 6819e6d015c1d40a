/*
 * Process-wide singleton that opens and holds the LeanCloud IM client of the signed-in user. login
 * gets the client for an id from AVIMClient and opens it asynchronously. On success it stores the
 * opened client and the id, and it notifies the caller's callback either way. Other chat helpers
 * read the client through getClient and skip their work while it is null.
 */
package cn.org.dalrifen.solterex.engine.chat;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

/**
 * Holds the LeanCloud IM client of the signed-in user. login opens the client for the user's id;
 * getClient returns it (null before the first login).
 */
public class ChatClientManager {
    /**
     * This field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile ChatClientManager instance;

    private AVIMClient client;
    private String clientId;

    private ChatClientManager() {
    }

    public static ChatClientManager getInstance() {
        if (instance == null) {
            synchronized (ChatClientManager.class) {
                if (instance == null) {
                    instance = new ChatClientManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the IM client for clientId (the user's uid); callback gets the opened client or the
     * error. The client is kept only when opening succeeded.
     */
    public void login(final String clientId, final AVIMClientCallback callback) {
        AVIMClient avimClient = AVIMClient.getInstance(clientId);
        avimClient.open(new AVIMClientCallback() {
            @Override
            public void done(AVIMClient opened, AVIMException e) {
                // On failure the earlier client and id are left in place, so a failed re-login
                // keeps the previous session.
                if (e == null) {
                    ChatClientManager.this.clientId = clientId;
                    client = opened;
                }
                if (callback != null) {
                    callback.done(opened, e);
                }
            }
        });
    }

    public AVIMClient getClient() {
        return client;
    }

    public String getClientId() {
        return clientId;
    }
}
