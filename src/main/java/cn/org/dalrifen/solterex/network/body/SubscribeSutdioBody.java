/*
 * Immutable RequestBody2 pairing a studio id with a subscribe flag, both fixed by the constructor
 * and read through getStudioId and isSubscribe.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

public final class SubscribeSutdioBody implements RequestBody2 {
    private final long studioId;
    private final boolean isSubscribe;

    public SubscribeSutdioBody(long studioId, boolean isSubscribe) {
        this.studioId = studioId;
        this.isSubscribe = isSubscribe;
    }

    public long getStudioId() {
        return studioId;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }
}
