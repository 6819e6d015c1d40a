/*
 * Mutable RequestBody2 pairing an int type with a type id. Both start from the constructor
 * arguments and can be replaced through their setters, with no range checks.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

public final class RemindStateBody implements RequestBody2 {

    private int type;
    private long typeId;

    public RemindStateBody(int type, long typeId) {
        this.type = type;
        this.typeId = typeId;
    }

    public int getType() {
        return type;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
