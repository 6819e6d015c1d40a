/*
 * Pairs a comment object with an integer score.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class ScoreBean {
    public CommentBean commentBean;
    public int score;
}
