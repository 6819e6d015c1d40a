/*
 * Three int connection states: idle 0, connecting 1, connected 2.
 */
package cn.org.dalrifen.solterex.websocket;

public final class DsWebSocketClientKt
{
	public final static int STATE_IDLE = 0;

	public final static int STATE_CONNECTING = 1;

	public final static int STATE_CONNECTED = 2;
}
