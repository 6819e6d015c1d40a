/*
 * Immutable pair of an id and a support flag, with value equality over both fields and a combined
 * hash using 31 as the multiplier. The copy helpers return new instances.
 */
package app.network.body;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *     desc   : 点赞
 */

public final class PraiseBody {


    private final long id;
    private final boolean support;

    public final long component1() {
        return this.id;
    }

    public final boolean component2() {
        return this.support;
    }

    public final long getId() {
        return this.id;
    }

    public final boolean getSupport() {
        return this.support;
    }

    @NotNull
    public final PraiseBody copy(long id, boolean support) {
        return new PraiseBody(id, support);
    }

    /**
     * Bit 1 of mask takes id from body and bit 2 takes support. Mask 3 gives an exact clone, and
     * mask 0 uses only the passed values.
     */
    public static PraiseBody copy$default(PraiseBody body, long id, boolean support, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = body.id;
        }

        if ((mask & 2) != 0) {
            support = body.support;
        }

        return body.copy(id, support);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PraiseBody)) {
            return false;
        }
        // Both id and support must match, so the same id with opposite flags is unequal.
        PraiseBody other = (PraiseBody) o;

        if (this.id != other.id) {
            return false;
        }
        return this.support == other.support;
    }

    @Override
    public int hashCode() {

        // Example: id 1 and support true give 1, then 1 * 31 + 1231 = 1262.
        int result;

        result = Long.hashCode(this.id);
        result = result * 31 + Boolean.hashCode(this.support);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "PraiseBody(id=" + this.id + ", support=" + this.support + ")";
    }

    public PraiseBody(long id, boolean support) {
        this.id = id;
        this.support = support;
    }
}
