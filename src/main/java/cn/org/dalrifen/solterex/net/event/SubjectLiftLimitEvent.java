/*
 * Stateless class with no fields; only its type carries meaning.
 */
package cn.org.dalrifen.solterex.net.event;

/**
 * 解除禁言通知
 */
public final class SubjectLiftLimitEvent {
    public SubjectLiftLimitEvent() {
    }
}
