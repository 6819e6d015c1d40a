/*
 * Mutable request body holding a type code and a type id. Both are set by the constructor and can
 * be replaced through setters, and equality is by identity since equals is not overridden.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

public final class TypeBody implements RequestBodyMarker {


    private int type;
    private long typeId;

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final long getTypeId() {
        return this.typeId;
    }

    public final void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public TypeBody(int type, long typeId) {
        this.type = type;
        this.typeId = typeId;
    }
}
