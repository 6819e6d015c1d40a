/*
 * Builds the authInfoBindBusiness pair; the private constructor leaves new as the only way to
 * create one.
 */
package cn.org.dalrifen.solterex.network.body

class LiLaiAuthBindBusinessBody private constructor(
        val type: Int,
        val typeId: Long
) {
    companion object {

        // 将兑换类型映射为绑定业务类型
        fun new(exchangeType: Int, exchangeId: Long): LiLaiAuthBindBusinessBody {
            // Exchange type 2 gives type 10; unlisted values such as 3 fall back to type 1.
            return when (exchangeType) {
                1 -> LiLaiAuthBindBusinessBody(3, exchangeId)
                2 -> LiLaiAuthBindBusinessBody(10, exchangeId)
                4 -> LiLaiAuthBindBusinessBody(13, exchangeId)
                else -> LiLaiAuthBindBusinessBody(1, exchangeId)
            }
        }
    }
}
