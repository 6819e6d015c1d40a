/*
 * Groups the constants of the websocket code: a key with two connect-state values, a default
 * heartbeat time, server result codes and business-type codes. One number can sit in two groups,
 * such as 200 for both CODE_SUCCESS and BUSINESS_TYPE_HEARTBEAT, so a value's meaning depends on
 * the field it is compared with.
 */
package cn.org.dalrifen.solterex.websocket.msg;

import org.jetbrains.annotations.NotNull;

public final class WsConstant
{
	/**
	 * Key string paired with the connect-state values 0 and 1 below.
	 */
	@NotNull
	public final static String SP_KEY_WEB_SOCKET_CONNECT_STATE = "webSocketConnectState";
	public final static int CONNECT_STATE_ABLE = 0;
	public final static int CONNECT_STATE_UNABLE = 1;

	public final static int DEFAULT_HEARTBEAT_TIME = -1;

	/**
	 * 处理成功的状态码
	 */
	public final static int CODE_SUCCESS = 200;


	/**
	 * 抢医生登录，返回这个状态码
	 */
	public final static int CODE_OTHER_LOGIN = 3002;


	/**
	 * 关注的医生直播开始
	 */
	public final static int BUSINESS_TYPE_LIVING_START = 101;

	/**
	 * 首页的关注医生，多了一个动态
	 */
	public final static int BUSINESS_TYPE_HOME_ATTENTION_DOT = 103;

	/**
	 * 首页小秘书的动态
	 */
	public final static int BUSINESS_TYPE_PUSH_DOT = 102;

	/**
	 * 医生认证成功，切换到医生账号时使用
	 */
	public final static int BUSINESS_TYPE_AUTH_STATE_CHANGE = 520;

	/**
	 * js 传的专题发言消息
	 */
	public final static int BUSINESS_TYPE_SUBJECT_SPEAK = 603;

	/**
	 * 接收到心跳包时，提醒客户端发送心跳包响应
	 */
	public final static int BUSINESS_TYPE_HEARTBEAT_RESPONSE = 300;

	/**
	 * 推送心跳包
	 */
	public final static int BUSINESS_TYPE_HEARTBEAT = 200;

	/**
	 * App连接上去的时候，返回这个状态
	 */
	public final static int BUSINESS_TYPE_CONNECT_SUCCESS = 201;

	/**
	 * 管理员手动进入专题
	 */
	public final static int BUSINESS_TYPE_IN_SUBJECT = 601;

	/**
	 * 管理员手动退出专题
	 */
	public final static int BUSINESS_TYPE_OUT_SUBJECT = 602;

	/**
	 * 管理员从后台删除了某一条专题发言
	 */
	public final static int BUSINESS_TYPE_DELETE_SPEAK = 607;

	/**
	 * 有人打赏
	 */
	public final static int BUSINESS_TYPE_SUBJECT_REWARD = 608;


	/**
	 * 管理员发布问卷，直接把问卷展示在人员的web和APP上
	 */
	public final static int BUSINESS_TYPE_SUBJECT_SURVEY = 609;

	/*
	* 发布红包
	* */
	public final static int BUSINESS_TYPE_SUBJECT_RED_PACKAGE = 610;


	/**
	 * 完成奖励任务
	 */
	public final static int BUSINESS_TYPE_COMPLETE_AWARD_TASK = 617;


	/**
	 * 刷新问卷列表
	 */
	public final static int BUSINESS_TYPE_REFRESH_SURVEY_LIST = 618;

	/**
	 * 专题管理点了参与提问
	 */
	public final static int BUSINESS_TYPE_SUBJECT_ASK = 612;

	/**
	 * 专题管理点了立即回答
	 */
	public final static int BUSINESS_TYPE_SUBJECT_ANSWER = 613;

	/**
	 * 专题管理点了有人也想问,或者取消问题的时候出现该状态
	 */
	public final static int BUSINESS_TYPE_SUBJECT_SAME_ASK = 614;

	/**
	 * 专题管理点了禁言
	 */
	public final static int BUSINESS_TYPE_SUBJECT_MUTED = 615;

	/**
	 * 七医，角色变化或有人发言
	 */
	public final static int BUSINESS_TYPE_SUBJECT_JYH = 801;

	/**
	 * Single shared instance; every field is static, so callers read them through the class name
	 * or INSTANCE alike.
	 */
	@NotNull
	public final static WsConstant INSTANCE = new WsConstant();

	/**
	 * Private constructor, so INSTANCE is the only object of this class.
	 */
	private WsConstant()
	{
	}
}
