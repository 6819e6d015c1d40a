/*
 * Mutable bean carrying one nullable tumorUrl string, which is null until setTumorUrl assigns it.
 */
package cn.org.dalrifen.solterex.home.bean;

import org.jetbrains.annotations.Nullable;

public final class MainTabParams {
    @Nullable
    private String tumorUrl;

    @Nullable
    public final String getTumorUrl() {
        return this.tumorUrl;
    }

    public final void setTumorUrl(@Nullable String tumorUrl) {
        this.tumorUrl = tumorUrl;
    }
}
