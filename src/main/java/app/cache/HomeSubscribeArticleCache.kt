package app.cache

import cn.org.dalrifen.solterex.engine.bean.ArticleContentBean
import cn.org.dalrifen.solterex.home.channel.attention.feed.HomeSubscribeItemBean
import app.device.ApiResponse2
import app.network.ApiClient
import app.network.body.ArticleBody
import app.rx.ApiCall

/**
 * Same "article" cache name and 604800-second lifetime as ArticleFeedCache, so both classes read
 * and write one store.
 */
class HomeSubscribeArticleCache : ResponseCache<ArticleContentBean, HomeSubscribeItemBean>("article", 604800) {
    override fun request(k: HomeSubscribeItemBean): ApiCall<ApiResponse2<ArticleContentBean>> {
        return ApiClient.getInstance().articleApi().articleContent(ArticleBody(k.getTypeId()))
    }
}
