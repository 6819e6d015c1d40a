package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoWSD.WebSocket;
import fi.iki.elonen.NanoWSD.WebSocketFrame;
import fi.iki.elonen.NanoWSD.WebSocketFrame.CloseCode;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

/**
 * Stands in for the app's HTTP backend, which cannot be had: its two web sockets (websocket/WebSocketManager).
 * <ul>
 * <li>{@code /websocket?encrypt=AES_new({uid, session, guid, platform, type})}: the hello
 *     {@code {code:200, businessType:201, data:{second:N}}}, then the unread counts (102) of the session's user; the
 *     client's heartbeat text is answered with itself (the app ignores its own heartbeat coming back).</li>
 * <li>{@code /live/websocket?encrypt=AES_new({uid, session, liveId, …})}: accepted, the fixed heartbeat text answered;
 *     members are kept by room ({@code liveId}): {@link #sendToRoom} sends to them, {@link #onRoomMessage} hears them.</li>
 * </ul>
 * Frames to the app are encrypted with newKey, as crypto/CryptoUtils decrypts them.
 */
public final class Sockets {
    /** Heartbeat interval handed to the app in the hello, in seconds. */
    static final int HEARTBEAT_SECONDS = 30;
    static final String LIVE_HEARTBEAT = "SoaXbpu1ZP2NS34UsmYMWvXWZFD";
    private static final Map<WebSocket, Long> mainSockets = new ConcurrentHashMap<>();
    private static final Map<WebSocket, String> liveSockets = new ConcurrentHashMap<>();
    private static volatile BiConsumer<String, String> roomListener = (room, text) -> { };
    private static volatile BiConsumer<String, JsonObject> roomOpenListener = (room, params) -> { };
    private static volatile BiConsumer<String, JsonObject> roomCloseListener = (room, params) -> { };

    private Sockets() {
    }

    /** The decrypted {@code encrypt} query of the handshake (empty when missing or not readable). */
    static JsonObject params(IHTTPSession handshake) {
        java.util.List<String> values = handshake.getParameters().get("encrypt");
        String encrypt = values == null || values.isEmpty() ? null : values.get(0);
        String plain = encrypt == null ? null : Crypto.decrypt(encrypt.replace(' ', '+'), Crypto.NEW);
        try {
            return plain == null ? new JsonObject() : JsonParser.parseString(plain).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static WebSocket open(IHTTPSession handshake) {
        String path = handshake.getUri();
        if (path.equals("/live/websocket")) {
            return new LiveSocket(handshake);
        }
        if (path.equals("/websocket")) {
            return new MainSocket(handshake);
        }
        return new Base(handshake) {
            @Override
            protected void onOpen() {
                try {
                    close(CloseCode.PolicyViolation, "no socket at " + path, false);
                } catch (IOException ignored) {
                }
            }
        };
    }

    /** Sends a message (JSON text, encrypted here) to every open main socket of the user; returns how many. */
    public static int sendToUser(long uid, String json) {
        int n = 0;
        for (Map.Entry<WebSocket, Long> e : mainSockets.entrySet()) {
            if (e.getValue() == uid && sendEncrypted(e.getKey(), json)) {
                n++;
            }
        }
        return n;
    }

    /** Sends a message (JSON text, encrypted here) to every open live socket of the room; returns how many. */
    public static int sendToRoom(String liveId, String json) {
        int n = 0;
        for (Map.Entry<WebSocket, String> e : liveSockets.entrySet()) {
            if (e.getValue().equals(liveId) && sendEncrypted(e.getKey(), json)) {
                n++;
            }
        }
        return n;
    }

    /** Hears what room members send (other than the heartbeat): (liveId, text). One listener; a later one replaces it. */
    public static void onRoomMessage(BiConsumer<String, String> listener) {
        roomListener = listener;
    }

    /** Hears room members connecting and leaving: (liveId, the decrypted {@code encrypt} query). One listener each. */
    public static void onRoomOpen(BiConsumer<String, JsonObject> listener) {
        roomOpenListener = listener;
    }

    public static void onRoomClose(BiConsumer<String, JsonObject> listener) {
        roomCloseListener = listener;
    }

    /**
     * The unread counts of the user (businessType 102, SocketMessageData): records of the {@code messages} collection
     * with {@code toUid} = uid and {@code isRead} not true, by {@code category} (interact, letter, sys).
     */
    public static JsonObject unreadCounts(long uid) {
        JsonObject data = new JsonObject();
        int total = 0;
        for (String category : new String[] {"interact", "letter", "sys"}) {
            int n = Store.count("messages", m -> Store.matches(m, "toUid", uid) && Store.matches(m, "category", category)
                    && !Store.matches(m, "isRead", true));
            data.addProperty(category + "Num", n);
            total += n;
        }
        data.addProperty("totalNum", total);
        return message(102, data);
    }

    /** {@code {code:200, businessType, data}}. */
    public static JsonObject message(int businessType, JsonObject data) {
        JsonObject m = new JsonObject();
        m.addProperty("code", 200);
        m.addProperty("businessType", businessType);
        m.add("data", data);
        return m;
    }

    private static boolean sendEncrypted(WebSocket socket, String json) {
        try {
            socket.send(Crypto.encrypt(json, Crypto.NEW));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private abstract static class Base extends WebSocket {
        Base(IHTTPSession handshake) {
            super(handshake);
        }

        @Override
        protected void onClose(CloseCode code, String reason, boolean initiatedByRemote) {
            mainSockets.remove(this);
            liveSockets.remove(this);
        }

        @Override
        protected void onMessage(WebSocketFrame message) {
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
            mainSockets.remove(this);
            liveSockets.remove(this);
        }

        void sendPlain(String text) {
            try {
                send(text);
            } catch (IOException ignored) {
            }
        }
    }

    private static final class MainSocket extends Base {
        MainSocket(IHTTPSession handshake) {
            super(handshake);
        }

        @Override
        protected void onOpen() {
            JsonObject params = params(getHandshakeRequest());
            String session = params.has("session") ? params.get("session").getAsString() : null;
            JsonObject user = session == null ? null : Store.first("users", "session", session);
            long uid = user == null ? 0 : user.get("uid").getAsLong();
            mainSockets.put(this, uid);
            JsonObject second = new JsonObject();
            second.addProperty("second", HEARTBEAT_SECONDS);
            sendEncrypted(this, message(201, second).toString());
            if (user != null) {
                sendEncrypted(this, unreadCounts(uid).toString());
            }
        }

        @Override
        protected void onMessage(WebSocketFrame message) {
            String text = message.getTextPayload();
            // the heartbeat {"businessType":200,…}: answered with itself
            if (text != null && text.contains("\"businessType\":200")) {
                sendPlain(text);
            }
        }
    }

    private static final class LiveSocket extends Base {
        LiveSocket(IHTTPSession handshake) {
            super(handshake);
        }

        private JsonObject params = new JsonObject();

        @Override
        protected void onOpen() {
            params = params(getHandshakeRequest());
            String room = params.has("liveId") ? params.get("liveId").getAsString() : "";
            liveSockets.put(this, room);
            roomOpenListener.accept(room, params);
        }

        @Override
        protected void onClose(CloseCode code, String reason, boolean initiatedByRemote) {
            String room = liveSockets.remove(this);
            super.onClose(code, reason, initiatedByRemote);
            if (room != null) {
                roomCloseListener.accept(room, params);
            }
        }

        @Override
        protected void onMessage(WebSocketFrame message) {
            String text = message.getTextPayload();
            if (LIVE_HEARTBEAT.equals(text)) {
                sendPlain(text);
            } else if (text != null) {
                roomListener.accept(liveSockets.getOrDefault(this, ""), text);
            }
        }
    }
}
