/*
 * showLivingRemind receives a LivingStartRemindData whose value may be null.
 */
package cn.org.dalrifen.solterex.websocket.msg;

import cn.org.dalrifen.solterex.websocket.bean.data.LivingStartRemindData;

import org.jetbrains.annotations.Nullable;

public interface IHandleWebSocketMessage
{
	void showLivingRemind(@Nullable LivingStartRemindData bean);

}
