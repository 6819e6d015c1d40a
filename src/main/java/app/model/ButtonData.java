/*
 * Mutable pair of nullable strings, a label and a router URL, which MemberState reads through its
 * null-safe getButtonContent and getButtonRouterUrl.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public final class ButtonData {
    @Nullable
    private String content;
    @Nullable
    private String routerUrl;

    @Nullable
    public final String getContent() {
        return this.content;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }

}
