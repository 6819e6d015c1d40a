/*
 * Paged coupon query whose relationType, couponId and userCouponId are private and set only
 * through the constructor, while paging comes from PagedRequest.
 */
package app.network.body

class CouponQueryBody(
    private val relationType: Int,
    private val couponId: Long,
    private val userCouponId: Long,
    pageNum: Int
) : PagedRequest(pageNum) {

    companion object {
        /**
         * 全部优惠券
         */
        const val COUPON_TYPE_ALL = 1 //全部优惠券
        /**
         * 系列课优惠券
         */
        const val COUPON_TYPE_COURSE = 2 //系列课优惠券
        /**
         * 工作室优惠券
         */
        const val COUPON_TYPE_STUDIO = 3 //工作室优惠券
    }
}
