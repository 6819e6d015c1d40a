/*
 * Immutable holder of one guide id, read through getGuideId.
 */
package app.network.body;

public final class GuideIdBody {


    private final long guideId;

    public final long getGuideId() {
        return this.guideId;
    }

    public GuideIdBody(long guideId) {
        this.guideId = guideId;
    }
}
