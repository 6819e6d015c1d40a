/*
 * Carries a column's name, intro, top address and a long stdid. The three strings start null and
 * stdid starts at 0. A reader cannot tell that default 0 apart from a 0 stored explicitly through
 * setStdid.
 */
package cn.org.dalrifen.solterex.search.bean;

import org.jetbrains.annotations.Nullable;

public final class SearchColumnBean {
    @Nullable
    private String intro;

    @Nullable
    private String name;

    private long stdid;

    @Nullable
    private String topUrl;

    @Nullable
    public final String getIntro() {
        return this.intro;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final long getStdid() {
        return this.stdid;
    }

    @Nullable
    public final String getTopUrl() {
        return this.topUrl;
    }

    public final void setIntro(@Nullable String intro) {
        this.intro = intro;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setStdid(long stdid) {
        this.stdid = stdid;
    }

    public final void setTopUrl(@Nullable String topUrl) {
        this.topUrl = topUrl;
    }

}
