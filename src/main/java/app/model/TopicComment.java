/*
 * Input for a comment on a topic, with extra fields describing the comment being replied to.
 */
package app.model;

public class TopicComment {

    public long topicId;
    public int type;//输入类型

    //如果是回复评论
    public boolean isReplayComment;
    public long commentId;
    public long userId;
    public String replyNickName;
    public String content;

}
