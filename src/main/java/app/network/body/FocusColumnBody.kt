/*
 * Holds a focus value, a type id and a from label, and implements RequestBodyMarker; the companion
 * constants give the from values, each a readable page name.
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

data class FocusColumnBody
  constructor(
    val focus: Int,
    val typeId: Long,
    val from: String,
  ) : RequestBodyMarker {
    // The constructor accepts any String for from, but only these values are defined here.
    companion object {
      const val FROM_FEED = "feed流文章列表"

      const val FROM_ARTICLE_DETAIL = "资讯详情页"

      // 专栏列表页
      const val FROM_TOPIC_LIST = "专栏列表页"

      // 专栏搜索主页
      const val FROM_TOPIC_SEARCH_HOME = "专栏搜索主页"

      // 专栏搜索结果页
      const val FROM_TOPIC_SEARCH_RESULT = "专栏搜索结果页"

      // 主搜索-专栏搜索结果页
      const val FROM_MAIN_SEARCH_TOPIC_RESULT = "主搜索-专栏搜索结果页"

      // 关注频道推荐关注
      const val FROM_ATTENTION_CHANNEL_RECOMMEND_ATTENTION = "关注频道推荐关注"
    }
  }
