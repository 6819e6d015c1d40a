/*
 * Holds one buyer row: avatar URL, nickname, uid, amount paid and pay time.
 */
package cn.org.dalrifen.solterex.engine.bean;

/**
 * 购买者信息
 */
public class ProfitDetailBean {
    public String headUrl ;
    public int money;
    public String nickName;
    public long payTime;
    public long uid;
}
