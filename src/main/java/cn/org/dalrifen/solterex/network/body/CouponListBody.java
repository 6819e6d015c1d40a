/*
 * Extends ListBodyV2 with a fixed status value; the listVersion argument goes unchanged to the
 * parent constructor.
 */
package cn.org.dalrifen.solterex.network.body;

/**
 * @description: 优惠券列表请求参数
 */
public final class CouponListBody extends ListBodyV2 {

    private final int status;

    public CouponListBody(int listVersion, int status) {
        super(listVersion);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
