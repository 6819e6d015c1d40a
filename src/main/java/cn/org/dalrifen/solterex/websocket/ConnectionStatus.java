/*
 * Integer constants that mark a connection as online (0) or offline (1).
 */
package cn.org.dalrifen.solterex.websocket;

public final class ConnectionStatus {
    public static final int ONLINE = 0;
    public static final int OFFLINE = 1;
}
