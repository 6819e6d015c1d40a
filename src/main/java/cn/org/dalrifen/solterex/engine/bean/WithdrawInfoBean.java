package cn.org.dalrifen.solterex.engine.bean;

/**
 *     "withdrawMoney": 100,  可提现金额
 *     "grantTotleProfit": 100, 总收益 = 可提现收益+更新成功未提现的 赠币收益+更新成功已提现的 赠币收益
 *     "ticketTotalProfit": 61390,总提现次数
 *     "withdrawCount": 1   是否绑定微信 ,当前判断0为已绑定 1 未绑定
 *     "availableProfit": 100
 */
public class WithdrawInfoBean {
    public int withdrawMoney;
    public int grantTotleProfit;
    public int ticketTotalProfit;
    /**
     * Per the notes above, withdrawCount carries the WeChat binding flag: 0 means bound, 1 means
     * not bound.
     */
    public int withdrawCount;
    public int availableProfit;
}
