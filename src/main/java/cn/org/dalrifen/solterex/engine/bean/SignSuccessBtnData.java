/*
 * Holds a button's label text and router URL, both nullable, which SignSuccessData exposes through
 * its own getters.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

/**
 * 按钮数据
 */
public final class SignSuccessBtnData {

    @Nullable
    private String content;

    /**
     * Read by SignSuccessData.getBtnRouterUrl.
     */
    @Nullable
    private String routerUrl;

    @Nullable
    public final String getContent() {
        return content;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }


    @Nullable
    public final String getRouterUrl() {
        return routerUrl;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }

}
