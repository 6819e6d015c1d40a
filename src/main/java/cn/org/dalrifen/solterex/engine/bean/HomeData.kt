package cn.org.dalrifen.solterex.engine.bean

/**
 * 首页数据信息实体类
 */
data class HomeData(
    val loopList: List<AdvertsBean>,
    val iconList: List<HomeIconData>,
    val channelList: List<Focus>
)
