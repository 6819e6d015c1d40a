/*
 * Immutable holder for one integer auth flag, set once in the constructor and read through its
 * getter.
 */
package cn.org.dalrifen.solterex.net.event;

// 认证状态刷新
public final class AuthStateEvent {
    private final int authFlag;

    public AuthStateEvent(int authFlag) {
        this.authFlag = authFlag;
    }

    public final int getAuthFlag() {
        return this.authFlag;
    }
}
