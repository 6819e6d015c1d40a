/*
 * Immutable column-list query with a start position, a page size and a recommended category ID,
 * plus value equality, hashing, a string form and copy helpers. The two-argument constructor
 * delegates to the three-argument one.
 */
package app.network.body;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 专栏列表请求条件
 */
public final class ColumnListBody {

    /**
     * 列表请求开始位置
     */
    private final int start;

    /**
     * 每页个数
     */
    private final int limit;


    /**
     * 推荐业务分类ID
     */
    private final long classifyId;

    public ColumnListBody(int start, int limit, long classifyId) {
        this.start = start;
        this.limit = limit;
        this.classifyId = classifyId;
    }

    /**
     * The page argument is stored unchanged as start and size as limit, with no offset arithmetic.
     * classifyId becomes 0, so new ColumnListBody(2, 10) equals new ColumnListBody(2, 10, 0).
     */
    public ColumnListBody(int page, int size) {
        this(page, size, 0);
    }

    // Each set bit in mask keeps the matching field of source instead of the argument.
    public static ColumnListBody copyWithDefaults(ColumnListBody source, int start, int limit, long classifyId, int mask, Object ignored) {
        // Mask bit 1 maps to start, bit 2 to limit and bit 4 to classifyId. Mask 6 with start 40
        // keeps the source's limit and classifyId and takes start 40.
        return source.copy((mask & 1) != 0 ? source.start : start, (mask & 2) != 0 ? source.limit : limit, (mask & 4) != 0 ? source.classifyId : classifyId);
    }

    public final int component1() {
        return start;
    }

    public final int component2() {
        return limit;
    }

    public final long component3() {
        return classifyId;
    }

    @NotNull
    public final ColumnListBody copy(int start, int limit, long classifyId) {
        return new ColumnListBody(start, limit, classifyId);
    }

    public final int getStart() {
        return this.start;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final long getClassifyId() {
        return this.classifyId;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ColumnListBody)) {
            return false;
        }
        ColumnListBody other = (ColumnListBody) o;
        if (start != other.start) {
            return false;
        }
        if (limit != other.limit) {
            return false;
        }
        return classifyId == other.classifyId;
    }

    @Override
    public int hashCode() {
        // With start 0, limit 20 and classifyId 3 the hash is (0*31+20)*31+3 = 623. Large values
        // wrap around in int arithmetic.
        return (Integer.hashCode(start) * 31 + Integer.hashCode(limit)) * 31 + Long.hashCode(classifyId);
    }

    @Override
    @NotNull
    public String toString() {
        return "ColumnListBody(start=" + start + ", limit=" + limit + ", classifyId=" + classifyId + ")";
    }

}
