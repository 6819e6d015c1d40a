/*
 * Mutable set of a parent id, a type, a typeId and a video type code that implements
 * RequestBodyMarker. Unlike VideoClassifyKey, every field has a setter, so an instance can change
 * after construction.
 */
package app.course.detail;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

public final class VideoTypeParams implements RequestBodyMarker {
    private long parentId;
    private int type;
    private long typeId;
    private int vdoType;

    /**
     * type and vdoType are both int, as parentId and typeId are both long, so passing either pair
     * in the wrong order still compiles.
     */
    public VideoTypeParams(long parentId, int type, long typeId, int vdoType) {
        this.parentId = parentId;
        this.type = type;
        this.typeId = typeId;
        this.vdoType = vdoType;
    }

    public final long getParentId() {
        return this.parentId;
    }

    public final int getType() {
        return this.type;
    }

    public final long getTypeId() {
        return this.typeId;
    }

    public final int getVdoType() {
        return this.vdoType;
    }

    public final void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public final void setVdoType(int vdoType) {
        this.vdoType = vdoType;
    }
}
