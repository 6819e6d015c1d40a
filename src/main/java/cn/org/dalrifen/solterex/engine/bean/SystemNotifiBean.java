package cn.org.dalrifen.solterex.engine.bean;

/**
 * The fields used depend on type; the vdo and time fields apply to public-class notices and url
 * applies to surveys.
 */
public class SystemNotifiBean {

	/** 0 文字消息　１：公开课通知　２：问卷 3:话题恢复*/
	public int type;
	/** 通知ID */
	public long id;
	/** 通知时间 */
	public long time;
	/** 标题 */
	public String title;
	/** 描述 */
	public String brief;
	/** 问卷url */
	public String url;
	/** 分享地址 */
	public String shareUrl;
	/** 公开课ID */
	public String vdoId;
	/** 公开课标题 */
	public String vdoTitle;
	/** 公开课简介 */
	public String vdoBrief;
	/** 公开课头像 */
	public String vdoPic;
	/** 公开课讲师 */
	public String target;
	/** 公开课开始时间 */
	public long startTime;
	/** 公开课结束时间 */
	public long endTime;
	/** 公开课ID */
	public long tempId;
}
