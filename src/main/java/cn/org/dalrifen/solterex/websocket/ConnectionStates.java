/*
 * Integer constants for idle, connecting and connected connection states.
 */
package cn.org.dalrifen.solterex.websocket;

public final class ConnectionStates {
    public static final int IDLE = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;
}
