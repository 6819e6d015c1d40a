/*
 * Contract for opening and closing a websocket connection and saying whether one is needed.
 */
package cn.org.dalrifen.solterex.websocket;

import org.jetbrains.annotations.NotNull;

public interface IWsConnect
{

	void wsConnect();

	void wsDisconnect();

	boolean isNeedWsConnect();

	/**
	 * Static default bodies taking the instance as this_: connect and disconnect do nothing,
	 * isNeedWsConnect returns true.
	 */
	final class DefaultImpls
	{
		public static void wsConnect(@NotNull final IWsConnect this_)
		{
		}

		public static void wsDisconnect(@NotNull final IWsConnect this_)
		{
		}

		public static boolean isNeedWsConnect(@NotNull final IWsConnect this_)
		{
			return true;
		}
	}
}
