/*
 * Request body for a complaint about an article. It holds the article id plus an optional label
 * and optional free-text feedback, all fixed at construction, and implements RequestBody2 so it
 * fits wherever that type is expected.
 */
package cn.org.dalrifen.solterex.article.complaint.bean;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

import org.jetbrains.annotations.Nullable;

public final class ComplaintArticleBody implements RequestBody2 {

    private final long articleId;
    @Nullable
    private final String label;
    @Nullable
    private final String feedback;

    /**
     * label and feedback may be null, and neither is checked or altered.
     */
    public ComplaintArticleBody(long articleId,
                                @Nullable String label,
                                @Nullable String feedback) {
        this.articleId = articleId;
        this.label = label;
        this.feedback = feedback;
    }

    public final long getArticleId() {
        return articleId;
    }

    @Nullable
    public final String getFeedback() {
        return feedback;
    }

    @Nullable
    public final String getLabel() {
        return label;
    }
}
