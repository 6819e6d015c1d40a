/*
 * Request header type that adds an integer debug field, starting at 1, to BaseCommonRequest.
 */
package cn.org.dalrifen.solterex.network.base;

public final class ApiV2Header extends BaseCommonRequest {
    private int debug = 1;

    public final int getDebug() {
        return debug;
    }

    public final void setDebug(int debug) {
        this.debug = debug;
    }
}
