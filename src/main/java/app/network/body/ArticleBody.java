/*
 * Request body that holds one article ID, fixed at construction and read through getArticleId.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

public final class ArticleBody implements RequestBodyMarker {

    private final long articleId;

    public ArticleBody(long articleId) {
        this.articleId = articleId;
    }

    public final long getArticleId() {
        return this.articleId;
    }

}
