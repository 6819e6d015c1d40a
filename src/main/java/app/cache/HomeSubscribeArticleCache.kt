/*
 * Caches article content for a subscribed home feed item in the "article" store for 604800
 * seconds, and requests it by the item's typeId, as ArticleFeedCache does for a FeedBean.
 */
package app.cache

import cn.org.dalrifen.solterex.engine.bean.ArticleContentBean
import cn.org.dalrifen.solterex.home.channel.attention.feed.HomeSubscribeItemBean
import app.device.ApiResponse2
import api.ApiClient
import app.network.body.ArticleBody
import io.reactivex.Observable

class HomeSubscribeArticleCache : ResponseCache<ArticleContentBean, HomeSubscribeItemBean>("article", 604800) {
    override fun request(k: HomeSubscribeItemBean): Observable<ApiResponse2<ArticleContentBean>> {
        return ApiClient.getInstance().getContentService().getArticleContent(ArticleBody(k.typeId))
    }
}
