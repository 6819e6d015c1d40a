package cn.org.dalrifen.solterex.engine.bean;

public class YibiInfo {
    /**
     * type: 0 not obtained, 1 not joined, 2 joined.
     */
    public int account;//赠币剩余
    public int payTime;// 参与的次数
    public int type; // 是否参与：0 --未获取，1 -- 未参加，2- 已参加
    public int patAmount; //参团币
}
