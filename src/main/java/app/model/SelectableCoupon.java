/*
 * Public-field coupon choice with id, name, validity times and usable and selected flags.
 */
package app.model;

public class SelectableCoupon {
    public long couponId;
    public String couponName;
    public long startTime;
    public long endTime;
    public boolean isUsable;
    public boolean isSelect;
}
