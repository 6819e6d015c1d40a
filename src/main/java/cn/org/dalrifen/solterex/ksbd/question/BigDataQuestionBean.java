/*
 * Pairs an image address with a router path in a kept, mutable holder; both may be null, and
 * nothing links the two values or checks their format.
 */
package cn.org.dalrifen.solterex.ksbd.question;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class BigDataQuestionBean {
    @Nullable
    private String picUrl;

    @Nullable
    private String routerUrl;

    @Nullable
    public final String getPicUrl() {
        return this.picUrl;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }

    public final void setPicUrl(@Nullable String picUrl) {
        this.picUrl = picUrl;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }
}
