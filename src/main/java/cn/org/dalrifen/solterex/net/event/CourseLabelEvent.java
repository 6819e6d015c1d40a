/*
 * Immutable event carrying a type id and an int named hashCode. getHashCode is a plain getter and
 * does not override Object.hashCode.
 */
package cn.org.dalrifen.solterex.net.event;

import androidx.annotation.Keep;

@Keep
public final class CourseLabelEvent {
    private final long typeId;
    private final int hashCode;

    public CourseLabelEvent(long typeId, int hashCode) {
        this.typeId = typeId;
        this.hashCode = hashCode;
    }

    public final int getHashCode() {
        return hashCode;
    }

    public final long getTypeId() {
        return typeId;
    }
}
