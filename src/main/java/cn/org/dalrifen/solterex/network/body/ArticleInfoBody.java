/*
 * RequestBody2 keyed by a fixed type id, with an onlineDate and an optional TrackArticleBody that
 * callers set after construction through their setters.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.base.track.v1.TrackArticleBody;
import cn.org.dalrifen.solterex.network.kt.RequestBody2;

import org.jetbrains.annotations.Nullable;

public final class ArticleInfoBody implements RequestBody2 {
    private final long typeId;

    /**
     * Defaults to 0 until setOnlineDate is called, so a body sent without that call carries 0.
     */
    private long onlineDate;

    /**
     * Null unless setBuriedPointReset is called, and passing null clears it again.
     */
    private @Nullable TrackArticleBody buriedPointReset;

    public ArticleInfoBody(long typeId) {
        this.typeId = typeId;
    }

    public void setOnlineDate(long onlineDate) {
        this.onlineDate = onlineDate;
    }

    public long getOnlineDate() {
        return onlineDate;
    }

    public long getTypeId() {
        return typeId;
    }

    public @Nullable TrackArticleBody getBuriedPointReset() {
        return buriedPointReset;
    }

    public void setBuriedPointReset(@Nullable TrackArticleBody buriedPointReset) {
        this.buriedPointReset = buriedPointReset;
    }

}
