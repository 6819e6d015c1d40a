/*
 * Empty class with no fields; an instance carries nothing beyond its type.
 */
package cn.org.dalrifen.solterex.net.event;

public final class AttentionWeChatServiceEvent {
    public AttentionWeChatServiceEvent() {
    }
}
