/*
 * Holds coupons in two CouponInfo lists, usableList and unusableList, each null until assigned.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

public class CouponListInfo {
    public List<CouponInfo> usableList;
    public List<CouponInfo> unusableList;
}
