/*
 * Coupon counts by state: unused, used and expired, as public ints.
 */
package app.model;

public class CouponStatus {

    public int unUsed;
    public int used;
    public int expired;
}
