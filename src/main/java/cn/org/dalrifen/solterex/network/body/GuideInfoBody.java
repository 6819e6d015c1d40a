/*
 * Immutable holder of one guide id, set by the constructor and read through getGuideId.
 */
package cn.org.dalrifen.solterex.network.body;

public final class GuideInfoBody {
    private final long guideId;

    public GuideInfoBody(long guideId) {
        this.guideId = guideId;
    }

    public long getGuideId() {
        return guideId;
    }
}
