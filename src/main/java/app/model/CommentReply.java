/*
 * Public-field reply record with comment, user and topic ids, poster head URL and nickname,
 * content, time text, topic title, an int type and reply text.
 */
package app.model;

public class CommentReply {
    public long comment_id;
    public long user_id;
    public long topic_id;
    public String head_url;
    public String nick_name;
    public String content;
    public String time;
    public String topic_title;
    public int type;
    public String reply_content;
}
