package cn.org.dalrifen.solterex.engine.bean;

/**
 * state is an integer code whose meanings are listed beside it.
 */
public class SubjectVideoStateBean {

	public int state; //0:未开始１：正在传输有数据　２：正在传输无数据　３：视频处理中　４：视频处理完成
	public String uploadNiuUrl;
}
