/*
 * Immutable RequestBody2 that carries only a guide id, and the class declares no getter for it.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

public final class GuideSummaryBody implements RequestBody2 {
    private final long guideId;

    public GuideSummaryBody(long guideId) {
        this.guideId = guideId;
    }
}
