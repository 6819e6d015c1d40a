/*
 * Public-field record linking a user to a topic and a praise id, with create_time held as text
 * rather than a number.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class MailApproveBean {
    public String head_url;
    public String nick_name;
    public String create_time;
    public long topic_id;
    public long praise_id;
    public String topic_title;
    public long user_id;
    public String content;
    public int type;
}
