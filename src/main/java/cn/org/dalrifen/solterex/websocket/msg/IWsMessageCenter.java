/*
 * Takes one raw message string, declared non-null, to handle.
 */
package cn.org.dalrifen.solterex.websocket.msg;

import org.jetbrains.annotations.NotNull;

public interface IWsMessageCenter
{
	void handleMsg(@NotNull String message);
}
