/*
 * Mutable request body holding a switch flag, a type and a type id. The constructor sets all
 * three, and each can be replaced later through its setter.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

public final class SwitchTypeBody implements RequestBodyMarker {


    /**
     * switchFlag is an int, so any int value is accepted as given.
     */
    private int switchFlag;
    private int type;
    private long typeId;

    public final int getSwitchFlag() {
        return this.switchFlag;
    }

    public final void setSwitchFlag(int switchFlag) {
        this.switchFlag = switchFlag;
    }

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

    public SwitchTypeBody(int switchFlag, int type, long typeId) {
        this.switchFlag = switchFlag;
        this.type = type;
        this.typeId = typeId;
    }
}
