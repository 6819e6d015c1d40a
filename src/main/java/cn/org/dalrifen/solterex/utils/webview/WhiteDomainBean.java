/*
 * Holder for the result of a whitelist check: a message and a whitelist flag, both null until
 * their setters run. @Keep stops code shrinking from removing or renaming the class and its
 * members.
 */
package cn.org.dalrifen.solterex.utils.webview;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class WhiteDomainBean {
    @Nullable
    private String msg;
    @Nullable
    private Boolean inWhitelist;

    public WhiteDomainBean() {
    }

    @Nullable
    public final String getMsg() {
        return this.msg;
    }

    @Nullable
    public final Boolean getInWhitelist() {
        return this.inWhitelist;
    }

    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }

    public final void setInWhitelist(@Nullable Boolean inWhitelist) {
        this.inWhitelist = inWhitelist;
    }
}
