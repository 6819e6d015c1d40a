/*
 * Mutable bean holding one nullable date string, which is null until setDate is called.
 */
package cn.org.dalrifen.solterex.home.bean;

import org.jetbrains.annotations.Nullable;

public final class GuideUpdateDateBean {
    @Nullable
    private String date;

    @Nullable
    public final String getDate() {
        return date;
    }

    public final void setDate(@Nullable String date) {
        this.date = date;
    }
}
