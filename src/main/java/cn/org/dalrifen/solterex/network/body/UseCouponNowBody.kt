/*
 * List request body that hands page to ListBodyV2 and keeps three coupon fields that are private
 * and set only at construction.
 */
package cn.org.dalrifen.solterex.network.body

class UseCouponNowBody(
    private val relationType: Int,
    private val couponId: Long,
    private val userCouponId: Long,
    page: Int
) : ListBodyV2(page) {

    /**
     * Coupon scope codes: 1 is general, 2 is course and 3 is studio, though they are declared out
     * of numeric order.
     */
    companion object {
        // 课程
        const val COUPON_TYPE_COURSE = 2
        // 工作室
        const val COUPON_TYPE_STUDIO = 3
        // 通用
        const val COUPON_TYPE_ALL = 1
    }
}
