/*
 * Plain public-field record holding a comment id, an int points value and an authComment flag.
 */
package app.model;

/**
 * 每次评论返回的内容
 */

public class CommentScore {
    public long commentId;
    public int points;   //当前评论所获得的积分
    public boolean authComment;
}
