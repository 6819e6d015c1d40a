/*
 * Caches article content for subscribed-feed items, fetching by typeId. It uses the same "article"
 * store and the same 604800 maxCacheTime as ArticleDetailCache, so an entry written through either
 * class is visible to the other when the cache key matches.
 */
package cn.org.dalrifen.solterex.cache.detail

import cn.org.dalrifen.solterex.engine.bean.ArticleContentBean
import cn.org.dalrifen.solterex.home.channel.attention.feed.HomeSubscribeItemBean
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.ArticleContentBody
import io.reactivex.Observable

class TopicFeedArticleDetailCache : DetailCache<ArticleContentBean, HomeSubscribeItemBean>("article", 604800) {

    override fun getApi(k: HomeSubscribeItemBean): Observable<Result<ArticleContentBean>> {
        return ApiManager.getInstance().ktServiceV2.getArticleContent(
            ArticleContentBody(
                k.typeId
            )
        )
    }

}
