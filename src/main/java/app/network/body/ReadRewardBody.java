/*
 * Immutable holder of one article id, with equals, hashCode and toString based on it. The
 * component and copy accessors return the id or a new body.
 */
package app.network.body;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReadRewardBody {


    private final long articleId;

    public final long component1() {
        return this.articleId;
    }

    public final long getArticleId() {
        return this.articleId;
    }

    @NotNull
    public final ReadRewardBody copy(long articleId) {
        return new ReadRewardBody(articleId);
    }

    /**
     * Bit 1 of mask keeps body's articleId, and otherwise the passed id is used. Example: mask 1
     * on a body with id 8 and a passed id of 2 gives 8.
     */
    public static ReadRewardBody copy$default(ReadRewardBody body, long articleId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            articleId = body.articleId;
        }

        return body.copy(articleId);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReadRewardBody)) {
            return false;
        }
        ReadRewardBody readRewardBody = (ReadRewardBody) o;
        return this.articleId == readRewardBody.articleId;
    }

    @Override
    public int hashCode() {
        // Ids that differ only in ways that cancel under Long.hashCode's XOR of the two halves can
        // hash alike, but equals still tells them apart.
        return Long.hashCode(this.articleId);
    }

    @NotNull
    @Override
    public String toString() {
        return "ReadRewardBody(articleId=" + this.articleId + ")";
    }

    public ReadRewardBody(long articleId) {
        this.articleId = articleId;
    }
}
