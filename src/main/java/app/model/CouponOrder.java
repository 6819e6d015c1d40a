/*
 * Public-field pricing record tying a coupon id and name to fee, payFee, costFee and ymMoney
 * amounts.
 */
package app.model;

public class CouponOrder {
    public long couponId;
    public int ymMoney;
    public String couponName;
    public int fee;
    public int payFee;
    public String title;
    public String remind;
    public int costFee;
}
