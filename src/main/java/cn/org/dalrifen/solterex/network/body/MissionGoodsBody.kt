/*
 * Holds the paging fields and the goodsType for one goods-list request.
 */
package cn.org.dalrifen.solterex.network.body

data class MissionGoodsBody(
        val start: Int,
        val goodsType: Int,
        val limit: Int
){
/**
 * When only start is given, goodsType becomes 15 and limit becomes 20.
 */
constructor(start:Int):this(start,15,20)
}
