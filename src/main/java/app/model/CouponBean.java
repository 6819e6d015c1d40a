/*
 * Public-field coupon record with ids, name, amounts (fullSub, discount), type codes, start, end,
 * expiry and used times, a router URL and instructions text.
 */
package app.model;

public class CouponBean {
    public long id;
    public String name;
    public int fullSub;
    public int discount;
    public int type;
    public long expireTime;
    public int relationType;
    public int discountType;
    public String routerUrl;
    public long usedTime;
    public long startTime;
    public long endTime;
    public String instructions;
    public long couponId;
}
