/*
 * Carries a studio's image address, name and router address plus two long ids, stdid and studioId.
 * The two ids are stored separately, with no rule tying one to the other. Strings start null and
 * both ids start at 0.
 */
package cn.org.dalrifen.solterex.search.bean;

import org.jetbrains.annotations.Nullable;

public final class SearchStudioBean {
    @Nullable
    private String imgUrl;

    @Nullable
    private String name;

    @Nullable
    private String routerUrl;

    private long stdid;

    /**
     * A studioId of 0 means only that setStudioId was never called or was given 0. The class does
     * not validate it.
     */
    private long studioId;

    @Nullable
    public final String getImgUrl() {
        return this.imgUrl;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }

    public final long getStdid() {
        return this.stdid;
    }

    public final long getStudioId() {
        return this.studioId;
    }

    public final void setImgUrl(@Nullable String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public final void setStdid(long stdid) {
        this.stdid = stdid;
    }

    public final void setStudioId(long studioId) {
        this.studioId = studioId;
    }

}
