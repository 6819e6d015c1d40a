/*
 * Immutable event that pairs a typeId with a collect flag; the constructor fixes both values and
 * the final getters only read them.
 */
package cn.org.dalrifen.solterex.guide.summary;

/**
 * 指南收藏事件
 */
public final class GuideCollectEvent {
    private final long typeId;
    private final boolean collect;

    public GuideCollectEvent(long typeId, boolean collect) {
        this.typeId = typeId;
        this.collect = collect;
    }

    public final long getTypeId() {
        return typeId;
    }

    public final boolean isCollect() {
        return collect;
    }
}
