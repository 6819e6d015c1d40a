/*
 * Immutable RequestBody2 carrying a single article id, set once by the constructor and exposed
 * through getArticleId with no validation.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

/**
 * @description:首页文库详情
 */
public final class ArticleContentBody implements RequestBody2 {

    private final long articleId;

    public ArticleContentBody(long articleId) {
        this.articleId = articleId;
    }

    public long getArticleId() {
        return articleId;
    }
}
