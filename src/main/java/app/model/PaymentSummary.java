/*
 * Immutable payment summary holding a coupon count, pay, total and ymMoney amounts, and a showYb
 * flag, all set once by the constructor.
 */
package app.model;

public final class PaymentSummary {
    private final int couponNum;
    private final int payMoney;
    private final int totalMoney;
    private final boolean showYb;
    private final int ymMoney;

    /**
     * Four of the five parameters are ints, so swapping any of them compiles silently. No check
     * ties payMoney to totalMoney or ymMoney, so callers must pass consistent values.
     */
    public PaymentSummary(int couponNum, int payMoney, int totalMoney, boolean showYb, int ymMoney) {
        this.couponNum = couponNum;
        this.payMoney = payMoney;
        this.totalMoney = totalMoney;
        this.showYb = showYb;
        this.ymMoney = ymMoney;
    }

    public final int getCouponNum() {
        return this.couponNum;
    }

    public final int getPayMoney() {
        return this.payMoney;
    }

    public final boolean isShowYb() {
        return this.showYb;
    }

    public final int getTotalMoney() {
        return this.totalMoney;
    }

    public final int getYmMoney() {
        return this.ymMoney;
    }
}
