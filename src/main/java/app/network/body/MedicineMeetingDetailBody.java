/*
 * Immutable request body that identifies one medical-meeting topic by ID. It is marked with
 * RequestBodyMarker and has value equality, hashing, a string form and copy helpers.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MedicineMeetingDetailBody implements RequestBodyMarker {

    /**
     * 医药会议本专题ID
     */
    private final long typeId;

    public MedicineMeetingDetailBody(long typeId) {
        this.typeId = typeId;
    }

    // A set bit in mask keeps the field of source instead of the argument.
    public static MedicineMeetingDetailBody copyWithDefaults(MedicineMeetingDetailBody source, long typeId, int mask, Object ignored) {
        // Mask 1 returns a copy equal to the source, whatever typeId is passed; mask 0 builds the
        // body from the typeId argument.
        return source.copy((mask & 1) != 0 ? source.typeId : typeId);
    }

    public final long component1() {
        return typeId;
    }

    @NotNull
    public final MedicineMeetingDetailBody copy(long typeId) {
        return new MedicineMeetingDetailBody(typeId);
    }

    public final long getTypeId() {
        return this.typeId;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MedicineMeetingDetailBody)) {
            return false;
        }
        MedicineMeetingDetailBody other = (MedicineMeetingDetailBody) o;
        // Equality depends only on typeId.
        return typeId == other.typeId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the upper and lower 32-bit halves, so non-negative IDs below 2^31
        // hash to themselves, while typeId 1L<<32 hashes to 1.
        return Long.hashCode(typeId);
    }

    @Override
    @NotNull
    public String toString() {
        return "MedicineMeetingDetailBody(typeId=" + typeId + ")";
    }

}
