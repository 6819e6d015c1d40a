/*
 * Wraps one nullable url as a RequestBody2. The constructor sets it, and setUrl can replace it
 * later.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

import org.jetbrains.annotations.Nullable;

public final class WhiteDomainBody implements RequestBody2 {
    @Nullable
    private String url;

    public WhiteDomainBody(@Nullable String url) {
        this.url = url;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }
}
