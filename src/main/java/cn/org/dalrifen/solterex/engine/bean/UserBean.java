/*
 * Plain holder of a user's ID, brief, name, type, head URL and two relationship flags.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class UserBean {

	public long uid;
	public String brief;
	public String name;
	public int type;  //0:专家　１：医师
	public String headUrl;
	public boolean isSubscribe; //是否订阅
	public boolean isFans; //是否是粉丝
}
