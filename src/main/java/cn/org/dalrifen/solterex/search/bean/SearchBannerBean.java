/*
 * Carries five nullable strings for one banner entry: an image address, a remark, a router
 * address, a title and a plain address. Nothing links the fields, each is set and read on its own,
 * and each stays null until set.
 */
package cn.org.dalrifen.solterex.search.bean;

import org.jetbrains.annotations.Nullable;

public final class SearchBannerBean {
    @Nullable
    private String imgUrl;

    @Nullable
    private String remark;

    /**
     * routerUrl and url are kept as separate fields. The class does not choose between them, so
     * callers decide which one to use.
     */
    @Nullable
    private String routerUrl;

    @Nullable
    private String title;

    @Nullable
    private String url;

    @Nullable
    public final String getImgUrl() {
        return this.imgUrl;
    }

    @Nullable
    public final String getRemark() {
        return this.remark;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setImgUrl(@Nullable String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setRemark(@Nullable String remark) {
        this.remark = remark;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

}
