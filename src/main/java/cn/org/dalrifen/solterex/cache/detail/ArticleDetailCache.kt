/*
 * Caches article content for feed items. getApi fetches it by the item's typeId, and DetailCache
 * stores the body in the "article" store with 604800 as maxCacheTime. TopicFeedArticleDetailCache
 * uses the same store and lifetime.
 */
package cn.org.dalrifen.solterex.cache.detail

import cn.org.dalrifen.solterex.engine.bean.ArticleContentBean
import cn.org.dalrifen.solterex.home.bean.feed.FeedBean
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.ArticleContentBody
import io.reactivex.Observable

class ArticleDetailCache :
    DetailCache<ArticleContentBean, FeedBean>(
        "article",
        604800
    ) {
    override fun getApi(k: FeedBean): Observable<Result<ArticleContentBean>> {
        return ApiManager.getInstance().ktServiceV2.getArticleContent(
            ArticleContentBody(k.typeId)
        )
    }
}
