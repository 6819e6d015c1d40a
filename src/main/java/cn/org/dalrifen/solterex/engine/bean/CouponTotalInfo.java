/*
 * Three int coupon counts, each 0 until assigned.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class CouponTotalInfo {
    //可使用的优惠券张数
    public int unUsed;
    //已使用的优惠券张数
    public int used;
    //已过期的优惠券张数
    public int expired;
}
