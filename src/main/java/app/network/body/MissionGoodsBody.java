/*
 * Immutable goods-list query with a start, a goods type and a limit, plus value equality, hashing,
 * a string form and copy helpers. The one-argument constructor fills in fixed values for the type
 * and the limit.
 */
package app.network.body;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MissionGoodsBody {

    private final int start;

    private final int goodsType;

    private final int limit;

    public MissionGoodsBody(int start, int goodsType, int limit) {
        this.start = start;
        this.goodsType = goodsType;
        this.limit = limit;
    }

    public MissionGoodsBody(int start) {
        // Defaults goodsType to 15 and limit to 20, so new MissionGoodsBody(0) equals new
        // MissionGoodsBody(0, 15, 20).
        this(start, 15, 20);

    }

    // Each set bit in mask keeps the matching field of source instead of the argument.
    public static MissionGoodsBody copyWithDefaults(MissionGoodsBody source, int start, int goodsType, int limit, int mask, Object ignored) {
        // Mask bits 1, 2 and 4 select start, goodsType and limit. Mask 4 with start 20 and
        // goodsType 3 takes those two arguments and keeps only the source's limit.
        return source.copy((mask & 1) != 0 ? source.start : start, (mask & 2) != 0 ? source.goodsType : goodsType, (mask & 4) != 0 ? source.limit : limit);
    }

    public final int component1() {
        return start;
    }

    public final int component2() {
        return goodsType;
    }

    public final int component3() {
        return limit;
    }

    @NotNull
    public final MissionGoodsBody copy(int start, int goodsType, int limit) {
        return new MissionGoodsBody(start, goodsType, limit);
    }

    public final int getStart() {
        return this.start;
    }

    public final int getGoodsType() {
        return this.goodsType;
    }

    public final int getLimit() {
        return this.limit;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MissionGoodsBody)) {
            return false;
        }
        MissionGoodsBody other = (MissionGoodsBody) o;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (start != other.start) {
            return false;
        }
        if (goodsType != other.goodsType) {
            return false;
        }
        return limit == other.limit;
    }

    @Override
    public int hashCode() {
        // MissionGoodsBody(0) hashes to (0*31+15)*31+20 = 485. Each field is folded in by
        // position, so the same values in other fields give a different hash.
        return (Integer.hashCode(start) * 31 + Integer.hashCode(goodsType)) * 31 + Integer.hashCode(limit);
    }

    @Override
    @NotNull
    public String toString() {
        return "MissionGoodsBody(start=" + start + ", goodsType=" + goodsType + ", limit=" + limit + ")";
    }
}
