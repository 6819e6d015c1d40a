/*
 * Public-field coupon entry with id, name, start and end time, a validity flag and a selection
 * flag.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class CouponInfo {
    public long couponId;
    public String couponName;
    public long startTime;
    public long endTime;
    //true代表有效，false代表已经失效
    public boolean isUsable;
    public boolean isSelect;
}
