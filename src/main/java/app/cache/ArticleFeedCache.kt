/*
 * Caches article content for a FeedBean in the "article" store for 604800 seconds, seven days, and
 * fetches it from the content service by the feed's typeId.
 */
package app.cache

import cn.org.dalrifen.solterex.engine.bean.ArticleContentBean
import cn.org.dalrifen.solterex.home.bean.feed.FeedBean
import app.device.ApiResponse2
import api.ApiClient
import app.network.body.ArticleBody
import io.reactivex.Observable

class ArticleFeedCache : ResponseCache<ArticleContentBean, FeedBean>("article", 604800) {
    override fun request(k: FeedBean): Observable<ApiResponse2<ArticleContentBean>> {
        return ApiClient.getInstance().getContentService().getArticleContent(ArticleBody(k.typeId))
    }
}
