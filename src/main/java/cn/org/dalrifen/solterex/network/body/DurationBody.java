/*
 * Immutable RequestBody2 describing a span from fromTime to toTime for an item given by type and
 * typeId.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

public final class DurationBody implements RequestBody2 {

    /**
     * The constructor does not check that fromTime is at most toTime, so keeping that order is up
     * to the caller.
     */
    private final long fromTime;
    private final long toTime;
    private final int type;
    private final long typeId;

    public DurationBody(long fromTime, long toTime, int type, long typeId) {
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.type = type;
        this.typeId = typeId;
    }

    public long getFromTime() {
        return fromTime;
    }

    public long getToTime() {
        return toTime;
    }

    public int getType() {
        return type;
    }

    public long getTypeId() {
        return typeId;
    }
}
