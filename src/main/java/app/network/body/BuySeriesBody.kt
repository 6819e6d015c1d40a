/*
 * Purchase request body in which type is type_all or type_single and typeId names the target.
 */
package app.network.body

data class BuySeriesBody(
    val appid: String,
    val type: Int,
    val typeId: Long
) {

    companion object {
        /**
         * 1 全部购买
         */
        const val type_all = 1

        /**
         * 单独购买
         */
        const val type_single = 2
    }

}
