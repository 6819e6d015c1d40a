/*
 * Mutable holder for one nullable phone string, stored as given.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public final class PhoneBean {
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
