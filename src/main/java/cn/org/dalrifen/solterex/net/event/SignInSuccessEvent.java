/*
 * Stateless class; an instance holds no data beyond its type.
 */
package cn.org.dalrifen.solterex.net.event;

/**
 * 说明：签到成功
 */
public final class SignInSuccessEvent {
    public SignInSuccessEvent() {
    }
}
