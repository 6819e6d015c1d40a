package cn.org.dalrifen.solterex.engine.bean;

/**
 * 会话实体类
 */

public class ConversationBean {
    //conversationId
    public String conversationId;

    //组名
    public String groupName;

    //头像
    public String groupPic;

}
