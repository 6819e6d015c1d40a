package cn.org.dalrifen.solterex.engine.bean;

/**
 * 评论的实体
 */
public class AddCommentBean {
    /**
     * 文章ID
     */
    public long topicId;
    /**
     * 仅回复评论的时候有评论的ID
     */
    public long commentId;
    /**
     * 评论的具体内容
     */
    public String content;
    /**
     * 用户ID
     */
    public long userId;
    /**
     * 文章的类型
     */
    public int type;
    /**
     * 是否是回复别人的评论
     */
    public boolean isReplayComment;
    /**
     * 回复的别人的昵称
     */
    public String replyNickName;
}
