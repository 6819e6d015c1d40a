/*
 * Mutable event that holds one nullable Long classesId, set by the constructor and later read or
 * replaced through getVn and setVn.
 */
package cn.org.dalrifen.solterex.ksbd.classes.buy;

import org.jetbrains.annotations.Nullable;

public final class ClassesBuySuccessEvent {

    public ClassesBuySuccessEvent(@Nullable Long classesId) {
        this.classesId = classesId;
    }

    @Nullable
    private Long classesId;

    @Nullable
    public final Long getVn() {
        return this.classesId;
    }

    public final void setVn(@Nullable Long classesId) {
        this.classesId = classesId;
    }
}
