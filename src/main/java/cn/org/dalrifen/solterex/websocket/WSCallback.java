/*
 * Callbacks for a websocket client: each text message, the close code, reason and remote flag, and
 * the open handshake.
 */
package cn.org.dalrifen.solterex.websocket;

import org.java_websocket.handshake.ServerHandshake;
import org.jetbrains.annotations.Nullable;

public interface WSCallback
{
	void receiveMsg(@Nullable final String message);

	void onClose(final int code, @Nullable final String reason, final boolean remote);

	void onOpen(@Nullable final ServerHandshake handshakedata);
}
