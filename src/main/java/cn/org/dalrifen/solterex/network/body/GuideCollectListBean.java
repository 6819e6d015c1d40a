/*
 * Immutable pair of a collection type and a type id. The type codes follow the comment on the type
 * field, and the constructor does not check them.
 */
package cn.org.dalrifen.solterex.network.body;

/**
 * @description:指南收藏
 */
public final class GuideCollectListBean {
    /**
     * 类型 （1:频道 2:系列指南 3:单指南 4:文章）
     */
    private final int type;
    /**
     * 类型id
     */
    private final long typeId;

    public GuideCollectListBean(int type, long typeId) {
        this.type = type;
        this.typeId = typeId;
    }

    public int getType() {
        return type;
    }

    public long getTypeId() {
        return typeId;
    }
}
