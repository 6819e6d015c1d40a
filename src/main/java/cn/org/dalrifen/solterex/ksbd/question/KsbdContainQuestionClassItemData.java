/*
 * Immutable item that holds a name and a numeric identifier under the names vname and vn, both
 * nullable and set once in the constructor.
 */
package cn.org.dalrifen.solterex.ksbd.question;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class KsbdContainQuestionClassItemData {
    @Nullable
    private final String vname;

    @Nullable
    private final Long vn;

    public KsbdContainQuestionClassItemData(@Nullable String vname, @Nullable Long vn) {
        this.vname = vname;
        this.vn = vn;
    }

    @Nullable
    public final Long getVn() {
        return this.vn;
    }

    @Nullable
    public final String getVname() {
        return this.vname;
    }
}
