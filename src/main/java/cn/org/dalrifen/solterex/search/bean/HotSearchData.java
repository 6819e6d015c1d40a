/*
 * Pairs a HotContentGroup with a HotWordGroup in one object. Either may be null, so readers check
 * both getters before reaching into the groups' own nullable lists.
 */
package cn.org.dalrifen.solterex.search.bean;

import org.jetbrains.annotations.Nullable;

public final class HotSearchData {
    @Nullable
    private HotContentGroup hotContent;

    @Nullable
    private HotWordGroup hotword;

    @Nullable
    public final HotContentGroup getHotContent() {
        return this.hotContent;
    }

    @Nullable
    public final HotWordGroup getHotword() {
        return this.hotword;
    }

    public final void setHotContent(@Nullable HotContentGroup hotContent) {
        this.hotContent = hotContent;
    }

    public final void setHotword(@Nullable HotWordGroup hotword) {
        this.hotword = hotword;
    }

}
