/*
 * Immutable RequestBody2 that carries only a live id, set in the constructor and read back through
 * getLiveId.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

public final class AgoraFileBody implements RequestBody2 {

    private final long liveId;

    public AgoraFileBody(long liveId) {
        this.liveId = liveId;
    }

    public long getLiveId() {
        return liveId;
    }
}
