/*
 * Wraps an account status code; isDisableAccount is true only when it equals 2.
 */
package cn.org.dalrifen.solterex.engine.bean;

public final class DisableAccountData {
    private final int status;

    public DisableAccountData(int status) {
        this.status = status;
    }

    public final boolean isDisableAccount() {
        return this.status == 2;
    }
}
