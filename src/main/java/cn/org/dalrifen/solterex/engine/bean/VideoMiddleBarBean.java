package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

/**
 * thirdFlag decides which playback path applies; supported is stored as 0 or 1, while isCollected,
 * buy and signup are booleans.
 */
public class VideoMiddleBarBean {

	
	public long vdoid;        //公开课ID
	public String brief;      //公开课简介
	public long startTime;    //直播开始时间
	public String topic;
	/**
	 * Not set by default, so it is null until assigned.
	 */
	public List<String> keyWords;
	public String title; //公开课主题
	public int price;
	public int thirdFlag; //0:自家点播直播　1：第三方点播　２：第三方直播
	public int supportNum; //点赞数目
	public int supported;  //是否点赞  1：点赞 0：未点赞
	public String playUrl;  //公开课网页地址
	public boolean isCollected;
	public int sharePrice;
	public String shareUrl;
	public boolean buy;
	public boolean signup;
}
