/*
 * Plain public-field holder pairing a points count with a reward info string.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class PointsResultBean {
    public int points;
    public String rewardInfo;
}
