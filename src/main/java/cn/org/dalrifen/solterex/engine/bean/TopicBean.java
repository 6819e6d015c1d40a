/*
 * Plain holder of a topic's ID, type, texts and URLs.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class TopicBean {

	public int type;
	public long id;
	public String title;
	public String brief;
	public String minpicUrl;
	public String target;
	public String shareUrl;
}
