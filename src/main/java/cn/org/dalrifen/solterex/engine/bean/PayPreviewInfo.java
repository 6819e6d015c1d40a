/*
 * Public-field payment preview: title, coupon name, prompt text, int fee amounts and the selected
 * coupon id.
 */
package cn.org.dalrifen.solterex.engine.bean;

/**
 * Description:支付预览接口实体
 */
public class PayPreviewInfo {
    public String title;
    public String couponName;
    public String remind;//文案提示
    public int fee;//标准费用（分）
    public int costFee;
    public int payFee;
    public int ymMoney;//最大抵扣易米数,单位分钱
    public long couponId;//当前选择优惠券id，为0时没有选择优惠券
}
