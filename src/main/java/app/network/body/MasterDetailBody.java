/*
 * Immutable request for an anchor's details that pairs a type code with the anchor ID, with value
 * equality, hashing, a string form and copy helpers.
 */
package app.network.body;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MasterDetailBody {

    /**
     * 类型
     */
    private final int type;

    /**
     * 主播id
     */
    private final long masterId;

    public MasterDetailBody(int type, long masterId) {
        this.type = type;
        this.masterId = masterId;
    }

    // Each set bit in mask keeps the matching field of source instead of the argument.
    public static MasterDetailBody copyWithDefaults(MasterDetailBody source, int type, long masterId, int mask, Object ignored) {
        // Example: mask 1 with type 5 and masterId 7 keeps the source's type and takes masterId 7.
        // A null source throws NullPointerException, because copy is called on it.
        return source.copy((mask & 1) != 0 ? source.type : type, (mask & 2) != 0 ? source.masterId : masterId);
    }

    /**
     * component1 returns type and component2 returns masterId, matching constructor order.
     */
    public final int component1() {
        return type;
    }

    public final long component2() {
        return masterId;
    }

    @NotNull
    public final MasterDetailBody copy(int type, long masterId) {
        return new MasterDetailBody(type, masterId);
    }

    public final int getType() {
        return this.type;
    }

    public final long getMasterId() {
        return this.masterId;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MasterDetailBody)) {
            return false;
        }
        MasterDetailBody other = (MasterDetailBody) o;
        if (type != other.type) {
            return false;
        }
        return masterId == other.masterId;
    }

    @Override
    public int hashCode() {
        // Type 2 with masterId 7 hashes to 2*31+7 = 69. Long.hashCode XORs the high and low 32
        // bits of masterId before it is combined.
        return Integer.hashCode(type) * 31 + Long.hashCode(masterId);
    }

    @Override
    @NotNull
    public String toString() {
        return "MasterDetailBody(type=" + type + ", masterId=" + masterId + ")";
    }

}
