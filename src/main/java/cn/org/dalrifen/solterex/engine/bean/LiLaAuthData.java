/*
 * Immutable holder of one nullable approvedId, fixed by the constructor; there is no setter.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

public final class LiLaAuthData {
    @Nullable
    private final String approvedId;

    public LiLaAuthData(@Nullable String approvedId) {
        this.approvedId = approvedId;
    }

    @Nullable
    public final String getApprovedId() {
        return this.approvedId;
    }
}
