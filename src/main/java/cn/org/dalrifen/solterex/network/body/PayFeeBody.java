/*
 * RequestBody2 whose three public fields, a product type, its id and a coupon id, are set by the
 * constructor and stay writable afterward.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

/**
 * 创建预支付订单
 */
public class PayFeeBody implements RequestBody2 {
    public int payType;//商品类型
    public long typeId;//商品类型id
    public long couponId;//优惠券id,如果不使用则传0

    public PayFeeBody(int payType, long typeId, long couponId) {
        this.payType = payType;
        this.typeId = typeId;
        this.couponId = couponId;
    }
}
