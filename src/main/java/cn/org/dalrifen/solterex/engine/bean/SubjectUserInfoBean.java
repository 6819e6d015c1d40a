/*
 * Plain holder of a user's string uid, type, head and name.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class SubjectUserInfoBean {

	public String uid;
	// 类型 0：观众；1：专家；2：医师
	public int type;
	public String head;
	public String name;
}
