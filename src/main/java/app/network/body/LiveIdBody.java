/*
 * Immutable request body carrying one live id, read through getLiveId. Equality is by identity.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

public final class LiveIdBody implements RequestBodyMarker {


    private final long liveId;

    public final long getLiveId() {
        return this.liveId;
    }

    public LiveIdBody(long liveId) {
        this.liveId = liveId;
    }
}
