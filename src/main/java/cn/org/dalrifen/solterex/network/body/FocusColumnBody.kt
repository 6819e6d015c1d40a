/*
 * Request payload for a focus action on a Long typeId, with from as a free text String label.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class FocusColumnBody(
    val focus: Int,
    val typeId: Long,
    val from: String
) : RequestBody2 {
    /**
     * The FROM_ constants supply ready-made labels for from; the constructor accepts any String,
     * not just these.
     */
    companion object {
        const val FROM_ARTICLE_DETAIL = "资讯详情页"
        const val FROM_FEED = "feed流文章列表"
        const val FROM_ATTENTION_CHANNEL_RECOMMEND_ATTENTION = "关注频道推荐关注"
        const val FROM_TOPIC_SEARCH_HOME = "专栏搜索主页"
        const val FROM_TOPIC_SEARCH_RESULT = "专栏搜索结果页"
        const val FROM_TOPIC_LIST = "专栏列表页"
        const val FROM_MAIN_SEARCH_TOPIC_RESULT = "主搜索-专栏搜索结果页"
    }
}
