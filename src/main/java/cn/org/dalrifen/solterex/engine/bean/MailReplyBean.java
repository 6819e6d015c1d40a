package cn.org.dalrifen.solterex.engine.bean;

/**
 * Reply notice; the meaning of content and reply_content depends on type.
 */
public class MailReplyBean {
    public long comment_id;
    public long user_id;
    public String content;//回复内容
    public long topic_id;
    public String reply_content;//话题内容
    public String topic_title;//话题标题
    public String time;//时间
    public String nick_name;
    public String head_url;
    /*类型:
    1:评论话题 (评论内容:回复内容:topic_title)
    2:回复评论 (回复内容:回复内容:comment_title)
    3:回复回复 (回复内容(自己的):评论内容:reply_title)
    4:回复讨论 (回复内容:发表内容:topic_title)
    5:回复评论 (回复内容:评论内容:topic_title)
    6:话题再探讨 (讨论内容:讨论内容:topic_title)
    */
    public int type;
}
