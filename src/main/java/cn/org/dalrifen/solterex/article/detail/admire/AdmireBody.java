/*
 * Mutable request body pairing a long contribution id with an int points amount. Both can be
 * replaced after construction, so one instance can be reused for another request.
 */
package cn.org.dalrifen.solterex.article.detail.admire;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public final class AdmireBody implements RequestBodyMarker {

    private long contributionId;

    private int points;

    public AdmireBody(long contributionId, int points) {
        this.contributionId = contributionId;
        this.points = points;
    }

    public final long getContributionId() {
        return contributionId;
    }

    public final int getPoints() {
        return points;
    }

    public final void setContributionId(long contributionId) {
        this.contributionId = contributionId;
    }

    public final void setPoints(int points) {
        this.points = points;
    }
}
