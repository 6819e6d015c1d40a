/*
 * Coupons split into usable and unusable lists; either list may be null.
 */
package app.model;

import java.util.List;

public class CouponGroup {

    public List<SelectableCoupon> usableList;
    public List<SelectableCoupon> unusableList;
}
