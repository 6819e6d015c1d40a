/*
 * Mutable holder for one admirer: a numeric user id and a nullable avatar URL string. Setters let
 * both change after construction, and readers must handle a null URL.
 */
package cn.org.dalrifen.solterex.article.detail.admire;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class AdmirerData {

    private long uid;

    @Nullable
    private String headImgUrl;

    public AdmirerData(long uid, @Nullable String headImgUrl) {
        this.uid = uid;
        this.headImgUrl = headImgUrl;
    }

    @Nullable
    public final String getHeadImgUrl() {
        return headImgUrl;
    }

    public final long getUid() {
        return uid;
    }

    public final void setHeadImgUrl(@Nullable String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public final void setUid(long uid) {
        this.uid = uid;
    }
}
