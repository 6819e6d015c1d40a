/*
 * Request body, tagged with RequestBodyMarker, that carries one nullable payload string; it is set
 * at construction and stays mutable through its setter.
 */
package cn.org.dalrifen.solterex.qrcode.sweep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

import org.jetbrains.annotations.Nullable;

public final class SweepCodeResult implements RequestBodyMarker {
    @Nullable
    private String payload;

    public SweepCodeResult(@Nullable String payload) {
        this.payload = payload;
    }

    public final @Nullable String getPayload() {
        return payload;
    }

    public final void setPayload(@Nullable String payload) {
        this.payload = payload;
    }
}
