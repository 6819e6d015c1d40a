package cn.org.dalrifen.solterex.engine.bean;

/**
 * 聊天消息实体文件
 */

public class ChatListBean {

    //头像
    public String url;

    //聊天名-组名
    public String chatName;

    //消息内容
    public String msg;

    //未读消息数
    public int count;

    //消息显示的时间
    public String time;
}
