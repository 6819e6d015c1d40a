/*
 * Immutable holder of one parent id, with value equality, hashing and text form over that field.
 * Component and copy accessors are provided, and copy always returns a new instance.
 */
package app.network.body;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DepartmentListBody {


    private final long parentId;

    public final long component1() {
        return this.parentId;
    }

    public final long getParentId() {
        return this.parentId;
    }

    @NotNull
    public final DepartmentListBody copy(long parentId) {
        return new DepartmentListBody(parentId);
    }

    /**
     * Bit 1 of mask swaps the passed parentId for body's own, and marker is not used. Example:
     * mask 0 with parentId 12 gives a body with parentId 12, whatever body held.
     */
    public static DepartmentListBody copy$default(DepartmentListBody body, long parentId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            parentId = body.parentId;
        }

        return body.copy(parentId);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DepartmentListBody)) {
            return false;
        }
        DepartmentListBody departmentListBody = (DepartmentListBody) o;
        return this.parentId == departmentListBody.parentId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits, so 5 hashes to 5.
        return Long.hashCode(this.parentId);
    }

    @NotNull
    @Override
    public String toString() {
        return "DepartmentListBody(parentId=" + this.parentId + ")";
    }

    public DepartmentListBody(long parentId) {
        this.parentId = parentId;
    }
}
