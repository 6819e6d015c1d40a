/*
 * Immutable RequestBody2 carrying one article id, set once in the constructor and read back
 * through getArticleId.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

public final class RelativeArticleBody implements RequestBody2 {
    private final long articleId;

    public RelativeArticleBody(long articleId) {
        this.articleId = articleId;
    }

    public long getArticleId() {
        return articleId;
    }
}
