/*
 * Request body holding only an article id, fixed at construction and marked with
 * RequestBodyMarker.
 */
package cn.org.dalrifen.solterex.article.detail.bean;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

public final class ArticleTumorBody implements RequestBodyMarker {
    private final long articleId;

    public ArticleTumorBody(long articleId) {
        this.articleId = articleId;
    }

    public final long getArticleId() {
        return articleId;
    }
}
