/*
 * Immutable RequestBody2 holding a live id and an optional pw string, both fixed at construction.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

import org.jetbrains.annotations.Nullable;

public final class AgoraLiveBody implements RequestBody2 {
    private final long liveId;
    /**
     * May be null, since the constructor stores whatever it receives without checks.
     */
    private final @Nullable String pw;

    public AgoraLiveBody(long liveId, @Nullable String pw) {
        this.liveId = liveId;
        this.pw = pw;
    }

    public long getLiveId() {
        return liveId;
    }

    public @Nullable String getPw() {
        return pw;
    }
}
