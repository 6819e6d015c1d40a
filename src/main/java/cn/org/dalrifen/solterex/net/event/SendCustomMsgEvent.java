/*
 * Serializable custom message: an Lcattr with nickname and avatar, a Data content block, ysz_type
 * starting at 5, creation time and tag; both parts are built eagerly, so callers fill fields
 * without null checks.
 */
package cn.org.dalrifen.solterex.net.event;

import java.io.Serializable;

public class SendCustomMsgEvent implements Serializable {

    /** 自定义属性，昵称与头像 */
    public Lcattr _lcattrs = new Lcattr();

    /**
     * Non-static inner class, so each Lcattr references its enclosing event and serializing it
     * also writes that event.
     */
    public class Lcattr implements Serializable{
        public String nickName;
        public String avatar;
    }

    /** 自定义消息体，含唯一id + title头像等 */
    public Data data = new Data();
    public static class Data implements Serializable{
        /** 自定义内容块 */
        public long subjectID;
        public long content_id;
        public String title;
        public String cover_pic;
        public String abst;
        public String subjectTitle;
        public int type;
    }

    /** 点击消息跳转类型 */
    public int ysz_type = 5;

    /**
     * 消息创建时间
     */
    public long create_time;


    public String tag;
}
