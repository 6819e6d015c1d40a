/*
 * Immutable holder of a live stream's id and title and its creator's name and id, each nullable.
 * @Keep stops the shrinker from removing or renaming the class and its members.
 */
package cn.org.dalrifen.solterex.analytics.sensor.bean;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class StreamData {

    /**
     * 直播间ID
     */
    @Nullable
    private final Long id;

    /**
     * 这是主播名字
     */
    @Nullable
    private final String creator;

    /**
     * 这是主播ID
     */
    @Nullable
    private final Long creatorId;

    /**
     * 直播标题
     */
    @Nullable
    private final String title;

    /**
     * The argument order is creatorId, creator, id, title, which differs from the field order, so
     * check positions when calling; each value is stored as given, null included.
     */
    public StreamData(@Nullable Long creatorId, @Nullable String creator, @Nullable Long id, @Nullable String title) {
        this.creatorId = creatorId;
        this.creator = creator;
        this.id = id;
        this.title = title;
    }

    @Nullable
    public final String getCreator() {
        return creator;
    }

    @Nullable
    public final Long getCreatorId() {
        return creatorId;
    }

    @Nullable
    public final Long getId() {
        return id;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }
}
