/*
 * Holds one int flag, isUpdate, read and written through plain accessors.
 */
package cn.org.dalrifen.solterex.websocket.bean;

public final class WsHomeAttentionBean
{
	/**
	 * 关注的医生列表，是否有更新
	 */
	private int isUpdate;

	public final int isUpdate()
	{
		return this.isUpdate;
	}

	public final void setUpdate(final int isUpdate)
	{
		this.isUpdate = isUpdate;
	}
}
