package cn.org.dalrifen.solterex.websocket;

import org.java_websocket.handshake.ServerHandshake;

import org.jetbrains.annotations.Nullable;

/**
 * WebSocket 事件监听接口，
 * 用于回调 WebSocket 消息、关闭和错误信息。
 */
public interface WebSocketEventListener {
    /**
     * WebSocket 消息监听回调
     * @param text WebSocket 消息内容
     */
    void onMessage(@Nullable String text);

    /**
     * WebSocket 状态改变的回调
     * @param code 状态码
     * @param reason 原因
     * @param remote 远程
     */
    void onClose(int code, @Nullable String reason, boolean remote);

    /**
     * Called from the client's onOpen once the connection is open, with the server's handshake.
     */
    void onFailure(@Nullable ServerHandshake handshake);
}
