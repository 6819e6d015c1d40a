/*
 * Immutable request body holding an article id plus an optional label and feedback text, each read
 * through its own getter.
 */
package app.feedback;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

import org.jetbrains.annotations.Nullable;

public final class ComplaintBody implements RequestBodyMarker {

    private final long articleId;
    @Nullable
    private final String feedback;
    @Nullable
    private final String label;

    /**
     * Takes label before feedback, which is the reverse of the field order, so callers must pass
     * the two strings in this order.
     */
    public ComplaintBody(long articleId, @Nullable String label, @Nullable String feedback) {
        this.articleId = articleId;
        this.label = label;
        this.feedback = feedback;
    }

    public final long getArticleId() {
        return this.articleId;
    }

    @Nullable
    public final String getFeedback() {
        return this.feedback;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }
}
