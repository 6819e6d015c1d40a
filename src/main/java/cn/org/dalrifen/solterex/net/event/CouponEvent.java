/*
 * Public mutable pair of an integer status code and the coupon id it refers to.
 */
package cn.org.dalrifen.solterex.net.event;

/**
 * 说明：优惠券状态改变事件
 */
public class CouponEvent{
    public int status;//状态
    public long couponId;
    public CouponEvent(int status,long couponId){
        this.status=status;
        this.couponId=couponId;
    }
}
