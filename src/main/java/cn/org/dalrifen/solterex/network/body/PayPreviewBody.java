package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

/**
 * 创建预支付订单
 */
public class PayPreviewBody implements RequestBody2 {
    /**
     * payType uses the same codes as PayNowBody: 0 subject through 4 video.
     */
    public int payType;//商品类型 0:主题 1:系列课 2:单讲课 3:专辑 4:视频
    public long typeId;//商品id (参见商品列表)

    public PayPreviewBody(int payType, long typeId) {
        this.payType = payType;
        this.typeId = typeId;
    }
}
