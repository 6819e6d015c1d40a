/*
 * Event object carrying one nullable type id, fixed at construction and read through getTypeId.
 */
package cn.org.dalrifen.solterex.drug.inventory;

import org.jetbrains.annotations.Nullable;

public final class DrugInventoryEvent {

    @Nullable
    private final Long typeId;

    public DrugInventoryEvent(@Nullable Long typeId) {
        this.typeId = typeId;
    }

    @Nullable
    public final Long getTypeId() {
        return typeId;
    }
}
