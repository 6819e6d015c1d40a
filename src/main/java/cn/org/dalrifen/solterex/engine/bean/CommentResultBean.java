/*
 * Plain public-field holder; until assigned, commentId and points read 0 and authComment reads
 * false.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class CommentResultBean {
    // 留言id
    public long commentId;
    // 获得的积分，0代表无法获取积分
    public int points;
    // 是否需要实名认证
    public boolean authComment;
}
