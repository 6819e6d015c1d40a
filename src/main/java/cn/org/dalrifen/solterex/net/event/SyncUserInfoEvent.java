/*
 * Empty class; an instance carries nothing beyond its type.
 */
package cn.org.dalrifen.solterex.net.event;

public final class SyncUserInfoEvent {
    public SyncUserInfoEvent() {
    }
}
