/*
 * Immutable request body pairing a live id with an optional pw string.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;
import org.jetbrains.annotations.Nullable;

public final class LivePasswordBody implements RequestBodyMarker {


    private final long liveId;
    /**
     * pw may be null, and nothing here checks or trims it.
     */
    @Nullable
    private final String pw;

    public final long getLiveId() {
        return this.liveId;
    }

    @Nullable
    public final String getPw() {
        return this.pw;
    }

    public LivePasswordBody(long liveId, @Nullable String pw) {
        this.liveId = liveId;
        this.pw = pw;
    }
}
