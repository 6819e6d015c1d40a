package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

/**
 * Fields are camelCase, unlike the underscore names in MailApproveBean, so payload keys must match
 * each class's own naming.
 */
public class MailInteracationBean {
    public int type;//消息类型
    public long topicId;//话题ID
    public long uid;//发消息的uid
    public String url;
    public String topicTitle;
    public List<FriendFocusItemBean> refer;//引用
    public String brief;//话题MAIL
    public String title;//作者
    public long commentId;//评论ID
    public long id;//系统消息 ID
    public long time;//话题发表时间
    public long endTime; //话题结束时间 mail
    public String topicBrief;//新的MAIL
    /**
     * 0 means no image and 1 means an image is present.
     */
    public int existImg;//是否有图，0-没， 1-有
    public int existRawImg;//原图扩展， 1 -有
}
