/*
 * Immutable request body carrying one long contribution id, set once in the constructor and
 * exposed through a getter.
 */
package cn.org.dalrifen.solterex.article.detail.admire;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public final class ArticleAdmireInfoBody implements RequestBodyMarker {

    private final long contributionId;

    public ArticleAdmireInfoBody(final long contributionId) {
        this.contributionId = contributionId;
    }

    public final long getContributionId() {
        return contributionId;
    }
}
