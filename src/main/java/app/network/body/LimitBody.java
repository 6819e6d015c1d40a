/*
 * Immutable start-and-limit pair for paged lists, with value equality, hashing, a string form and
 * copy helpers.
 */
package app.network.body;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LimitBody {
    private final int start;

    private final int limit;

    public LimitBody(int start, int limit) {
        this.start = start;
        this.limit = limit;
    }

    /**
     * Uses a default limit of 20, so new LimitBody(40) equals new LimitBody(40, 20).
     */
    public LimitBody(int start) {
        this(start, 20);
    }

    // Each set bit in mask keeps the matching field of source instead of the argument.
    public static LimitBody copyWithDefaults(LimitBody source, int start, int limit, int mask, Object ignored) {
        // Mask 1 keeps the source's start and mask 2 keeps the source's limit. Mask 1 on
        // LimitBody(40) with start 0 and limit 10 gives start 40 and limit 10.
        return source.copy((mask & 1) != 0 ? source.start : start, (mask & 2) != 0 ? source.limit : limit);
    }

    public final int component1() {
        return start;
    }

    public final int component2() {
        return limit;
    }

    @NotNull
    public final LimitBody copy(int start, int limit) {
        return new LimitBody(start, limit);
    }

    public final int getStart() {
        return start;
    }

    public final int getLimit() {
        return limit;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LimitBody)) {
            return false;
        }
        LimitBody other = (LimitBody) o;
        if (start != other.start) {
            return false;
        }
        return limit == other.limit;
    }

    @Override
    public int hashCode() {
        // LimitBody(40) hashes to 40*31+20 = 1260. LimitBody(0, 1260) hashes to the same value but
        // is still unequal under equals.
        return Integer.hashCode(start) * 31 + Integer.hashCode(limit);
    }

    @Override
    @NotNull
    public String toString() {
        return "LimitBody(start=" + start + ", limit=" + limit + ")";
    }
}
