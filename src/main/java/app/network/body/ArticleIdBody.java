/*
 * Immutable RequestBodyMarker carrying one article id. Equality is by identity because equals is
 * not overridden.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

public final class ArticleIdBody implements RequestBodyMarker {


    private final long articleId;

    public final long getArticleId() {
        return this.articleId;
    }

    public ArticleIdBody(long articleId) {
        this.articleId = articleId;
    }
}
