/*
 * Plain holder of a survey's links, title, brief and two reward amounts.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class SurveyBean {

	public String shareUrl;
	public String url;
	public String brief;
	public String title;
	public int reward;
	public int vipReward;
}
