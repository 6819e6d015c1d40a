/*
 * Request body with public mutable fields for the type id, pay type and coupon id.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

public class PayCouponBody implements RequestBodyMarker {
    public long typeId;
    public int payType; /* 支付类型 */
    public long couponId;/**优惠券id*/
    
    /**
     * The parameters put payType before typeId, unlike the field order.
     */
    public PayCouponBody(int payType, long typeId, long couponId) {
        this.payType = payType;
        this.typeId = typeId;
        this.couponId = couponId;
    }
}
