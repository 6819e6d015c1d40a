package cn.org.dalrifen.solterex.network.base.track.v1

/**
 *@Description #价格埋点
 */

data class TrackPriceBody (

    /**
     *    0免费，1付费
     * */

    val price: Int = 0,
)
