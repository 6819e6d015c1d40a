/*
 * Callback contract for connect and disconnect events and for deciding whether to reconnect. The
 * nested defaults class gives empty connect and disconnect bodies and answers true for
 * reconnecting, so implementers can delegate to it.
 */
package cn.org.dalrifen.solterex.websocket;

import org.jetbrains.annotations.NotNull;

public interface WebSocketCallback {
    /**
     * 断开连接回调
     */
    void onDisconnected();

    /**
     * 连接回调
     */
    void onConnected();

    /**
     * 是否需要焕新连接
     */
    boolean shouldReconnect();

    final class WebSocketCallbackDefaults {
        public static void onDisconnectedDefault(@NotNull WebSocketCallback $this) {
        }

        public static void onConnectedDefault(@NotNull WebSocketCallback $this) {
        }

        public static boolean shouldReconnect(@NotNull WebSocketCallback $this) {
            return true;
        }
    }
}
