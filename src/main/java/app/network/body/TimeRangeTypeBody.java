/*
 * Immutable request body holding a time range bounded by fromTime and toTime, plus a type and a
 * type id.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

/**
 *     desc   : 时间段
 */
public final class TimeRangeTypeBody implements RequestBodyMarker {


    private final long fromTime;
    private final long toTime;
    private final int type;
    private final long typeId;

    public final long getFromTime() {
        return this.fromTime;
    }

    public final long getToTime() {
        return this.toTime;
    }

    public final int getType() {
        return this.type;
    }

    public final long getTypeId() {
        return this.typeId;
    }

    /**
     * Nothing orders the bounds, so a fromTime greater than toTime is stored as given.
     */
    public TimeRangeTypeBody(long fromTime, long toTime, int type, long typeId) {
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.type = type;
        this.typeId = typeId;
    }
}
