/*
 * Event carrying one integer type code, set by the constructor and publicly mutable.
 */
package cn.org.dalrifen.solterex.engine.studiochat;

public class ReceivedNotifyMessageEvent {
    public int type;

    public ReceivedNotifyMessageEvent(int type) {
        this.type = type;
    }
}
