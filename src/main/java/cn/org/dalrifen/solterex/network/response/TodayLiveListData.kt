/*
 * List data of TodayLiveItemBean items that also carries non-null brief and topUrl strings.
 */
package cn.org.dalrifen.solterex.network.response

import cn.org.dalrifen.solterex.engine.bean.TodayLiveItemBean
import cn.org.dalrifen.solterex.network.base.ListData

data class TodayLiveListData constructor(
    val brief: String,
    val topUrl: String
) : ListData<TodayLiveItemBean>()
