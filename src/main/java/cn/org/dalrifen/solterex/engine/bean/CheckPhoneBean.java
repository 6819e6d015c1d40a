/*
 * Mutable holder of one nullable phone string, null until setPhone is called, with no format
 * check.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

public final class CheckPhoneBean {
    @Nullable
    private String phone;

    @Nullable
    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(@Nullable String phone) {
        this.phone = phone;
    }
}
