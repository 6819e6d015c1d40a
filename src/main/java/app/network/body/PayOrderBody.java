/*
 * Payment order request body whose public fields can be changed after construction. The
 * constructor fills four of them plus a fixed appid, and leaves buriedPointReset null.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;
import network.track.body.TrackFromBody;

public class PayOrderBody implements RequestBodyMarker {
    
    
    
    /**
     * Purchase type codes. TYPE_ALBUM is 3 and TYPE_VIDEO is 4, despite the order they are listed
     * in.
     */
    public static final int TYPE_SUBJECT = 0;
    public static final int TYPE_SERIES = 1;
    public static final int TYPE_SERIES_SINGLE = 2;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_ALBUM = 3;
    
    public String appid;//微信，如："wxxxxxxxxxxx"
    public int payType; /* 支付类型 */
    public int paymentMethod; /* 支付方式 */
    public long typeId;/**针对类型的购买ID*/
    public long couponId;/**优惠券id*/
    
    public TrackFromBody buriedPointReset;
    
    public PayOrderBody(int payType, long typeId, long couponId, int paymentMethod) {
        this.payType = payType;
        this.typeId = typeId;
        this.couponId = couponId;
        this.paymentMethod = paymentMethod;
        
        // Every new instance gets this same literal, regardless of the arguments.
        this.appid = "WECHAT_APP_ID";
    }
}
