/*
 * Holds one department string that starts as null, because the constructor sets nothing, and is
 * filled in later through the setter.
 */
package cn.org.dalrifen.solterex.net.event;

import org.jetbrains.annotations.Nullable;

/**
 * 说明：选择首选科室
 */
public final class SelectMasterDepartmentEvent {
    @Nullable
    private String department;

    public SelectMasterDepartmentEvent() {
    }

    @Nullable
    public final String getDepartment() {
        return this.department;
    }

    public final void setDepartment(@Nullable String department) {
        this.department = department;
    }
}
