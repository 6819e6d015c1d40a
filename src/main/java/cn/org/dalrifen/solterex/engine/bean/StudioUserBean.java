package cn.org.dalrifen.solterex.engine.bean;

/**
 * Defaults avoid null name and head and give uid and roles a zero value.
 */
public class StudioUserBean {

	public long uid = 0l;
	public String name = "";
	public String head = "";
	public int studioRole = 0; //0：观众　1：粉丝　2：医师　3：管理员  4:创建者
	public int subjectRole = 0; //0:非法色　１：嘉宾　２：主持人
	public int isMember = 0; //是否是定向呼叫群聊成员 1：是
}
