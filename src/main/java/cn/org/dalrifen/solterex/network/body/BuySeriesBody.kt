/*
 * Purchase request of appid, type and typeId; type takes the companion constants type_all (1) or
 * type_single (2).
 */
package cn.org.dalrifen.solterex.network.body

/**
 * @desc 购买专辑请求实体
 */
data class BuySeriesBody(
        val appid: String,
        val type: Int,//1-整购，2-单购
        val typeId: Long //商品id
){
    companion object {
        const val type_all = 1
        const val type_single = 2
    }
}
