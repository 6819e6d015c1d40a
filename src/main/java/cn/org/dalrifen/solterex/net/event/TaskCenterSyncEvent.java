/*
 * Immutable event holding one int type that is set at construction and read back through getType.
 */
package cn.org.dalrifen.solterex.net.event;

import androidx.annotation.Keep;

@Keep
public final class TaskCenterSyncEvent {
    private final int type;

    public TaskCenterSyncEvent(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
