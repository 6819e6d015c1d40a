/*
 * Immutable pair of a numeric type id and a name that may be null, both fixed in the constructor
 * and exposed through getters.
 */
package cn.org.dalrifen.solterex.net.event;

import org.jetbrains.annotations.Nullable;

public final class CancelLiveGuestEvent {
    private final long typeId;
    @Nullable
    private final String name;

    public CancelLiveGuestEvent(long typeId, @Nullable String name) {
        this.typeId = typeId;
        this.name = name;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final long getTypeId() {
        return this.typeId;
    }
}
