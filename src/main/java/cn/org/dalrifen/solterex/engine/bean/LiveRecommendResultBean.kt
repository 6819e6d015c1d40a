package cn.org.dalrifen.solterex.engine.bean

import cn.org.dalrifen.solterex.network.base.ListData
import cn.org.dalrifen.solterex.network.base.Result

/**
 * @description 直播推荐的bean
 */
class LiveRecommendResultBean(
    /**
     * 广告位显示
     */
    var advertsBean: Result<ListData<AdvertsBean>>

    )
