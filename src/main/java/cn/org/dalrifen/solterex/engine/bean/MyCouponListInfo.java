/*
 * Public-field coupon record: ids, used, start, end and expiry times, router URL, name,
 * instructions, and int discount and type codes.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class MyCouponListInfo {
    public long id;
    public long couponId;
    public long usedTime;
    public long startTime;
    public long endTime;
    public String routerUrl;
    public long expireTime;
    public String name;
    public String instructions;

    public int type;
    public int discountType;
    public int discount;
    public int relationType;
    public int fullSub;
}
