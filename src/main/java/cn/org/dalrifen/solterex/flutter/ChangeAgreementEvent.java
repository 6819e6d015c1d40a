/*
 * Immutable event carrying a single agree flag, fixed at construction and read through isAgree.
 */
package cn.org.dalrifen.solterex.flutter;

/**
 * 修改协议事件（同意或取消同意）
 */
public final class ChangeAgreementEvent {
    private final boolean agree;

    public ChangeAgreementEvent(boolean agree) {
        this.agree = agree;
    }

    public final boolean isAgree() {
        return agree;
    }
}
