/*
 * Immutable request body pairing a studio id with a subscribe flag.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

public final class StudioSubscribeBody implements RequestBodyMarker {


    private final long studioId;
    private final boolean isSubscribe;

    public final long getStudioId() {
        return this.studioId;
    }

    /**
     * This getter reads isSubscribe, but its name drops the "is" prefix.
     */
    public final boolean getSubscribe() {
        return this.isSubscribe;
    }

    public StudioSubscribeBody(long studioId, boolean isSubscribe) {
        this.studioId = studioId;
        this.isSubscribe = isSubscribe;
    }
}
