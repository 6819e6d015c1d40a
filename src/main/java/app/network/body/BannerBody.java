/*
 * Immutable carousel-banner query that holds a single location code, with value equality, hashing,
 * a string form and copy helpers.
 */
package app.network.body;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 轮播图请求条件
 */
public final class BannerBody {

    private final int rcmdLcation;

    public BannerBody(int rcmdLcation) {
        this.rcmdLcation = rcmdLcation;
    }

    // A set bit in mask keeps the field of source instead of the argument.
    public static BannerBody copyWithDefaults(BannerBody source, int rcmdLcation, int mask, Object ignored) {
        // With mask 1 the argument is ignored and the copy repeats the source value. With mask 0,
        // copyWithDefaults(b, 3, 0, null) gives a body whose rcmdLcation is 3.
        return source.copy((mask & 1) != 0 ? source.rcmdLcation : rcmdLcation);
    }

    public final int component1() {
        return rcmdLcation;
    }

    @NotNull
    public final BannerBody copy(int rcmdLcation) {
        return new BannerBody(rcmdLcation);
    }

    public final int getRcmdLcation() {
        return this.rcmdLcation;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BannerBody)) {
            return false;
        }
        BannerBody other = (BannerBody) o;
        return rcmdLcation == other.rcmdLcation;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so location 4 hashes to 4 and equal codes
        // always hash alike.
        return Integer.hashCode(rcmdLcation);
    }

    @Override
    @NotNull
    public String toString() {
        return "BannerBody(rcmdLcation=" + rcmdLcation + ")";
    }

}
