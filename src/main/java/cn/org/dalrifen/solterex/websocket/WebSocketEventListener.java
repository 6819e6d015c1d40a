package cn.org.dalrifen.solterex.websocket;

import socket.SocketErrorInfo;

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
     * 异常错误的回调
     */
    void onFailure(@Nullable SocketErrorInfo message);
}
