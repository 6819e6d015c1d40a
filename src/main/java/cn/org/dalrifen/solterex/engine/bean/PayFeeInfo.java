/*
 * Two public fields: amount payable and a reminder string.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class PayFeeInfo {
    public int payFee;//实付价格（分）
    public String remind;//充值未达4元提示
}
