/*
 * Immutable wallet summary: coupon count, pay money, total money, a showYb flag and ymMoney, all
 * fixed by the constructor and read through getters.
 */
package cn.org.dalrifen.solterex.engine.bean;

public final class WalletInfoData {

    private final int couponNum;
    private final int payMoney;
    private final int totalMoney;
    private final boolean showYb;
    private final int ymMoney;

    /**
     * Three ints come first, side by side, so swapped arguments still compile; keep the order
     * couponNum, payMoney, totalMoney.
     */
    public WalletInfoData(int couponNum, int payMoney, int totalMoney, boolean showYb, int ymMoney) {
        this.couponNum = couponNum;
        this.payMoney = payMoney;
        this.totalMoney = totalMoney;
        this.showYb = showYb;
        this.ymMoney = ymMoney;
    }

    public final int getCouponNum() {
        return couponNum;
    }

    public final int getPayMoney() {
        return payMoney;
    }

    public final int getTotalMoney() {
        return totalMoney;
    }

    public final boolean getShowYb() {
        return showYb;
    }

    public final int getYmMoney() {
        return ymMoney;
    }

}
