/*
 * Order creation body with public mutable fields. The TYPE constants give the payType codes, and
 * buriedPointReset can be attached after construction.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.base.track.v1.TrackFrom4Body;
import cn.org.dalrifen.solterex.network.kt.RequestBody2;

/**
 * @description:生成订单
 */
public class PayNowBody implements RequestBody2 {
    /**
     * 主题
     */
    public static final int TYPE_SUBJECT = 0;
    /**
     * 系列课
     */
    public static final int TYPE_SERIES = 1;
    /**
     * 单课
     */
    public static final int TYPE_SERIES_SINGLE = 2;
    /**
     * 专辑
     */
    public static final int TYPE_ALBUM = 3;
    /**
     * 视频
     */
    public static final int TYPE_VIDEO = 4;

    public int payType;
    public long typeId;
    public long couponId;
    public int paymentMethod;
    public String appid;
    /**
     * The constructor does not set this field, so it stays null unless a caller assigns it.
     */
    public TrackFrom4Body buriedPointReset;

    public PayNowBody(int payType, long typeId, long couponId, int paymentMethod) {
        this.payType = payType;
        this.typeId = typeId;
        this.couponId = couponId;
        this.paymentMethod = paymentMethod;
        // Every instance starts with this same constant appid, whatever the other arguments are,
        // and callers can still overwrite the public field.
        this.appid = "WECHAT_APP_ID_PLACEHOLDER";
    }
}
