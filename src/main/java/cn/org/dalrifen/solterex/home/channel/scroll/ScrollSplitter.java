/*
 * Divides a vertical scroll amount into inner and outer parts, returned as the immutable value
 * ScrollSplit. INSTANCE keeps no state, so results depend only on the arguments. createSplit
 * assigns a whole amount to one side, and createSplitRemainder gives the other side what is left
 * of an already consumed amount.
 */
package cn.org.dalrifen.solterex.home.channel.scroll;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScrollSplitter {
    @NotNull
    public static final ScrollSplitter INSTANCE = new ScrollSplitter();

    /**
     * 判断滚动量是否为正。
     */
    public final boolean isPositive(int dy) {
        // Zero counts as not positive, so dy 0 returns false just like a negative dy.
        return dy > 0;
    }

    @NotNull
    public final ScrollSplit createSplit(int remaining, boolean hasInner) {
        // With hasInner true the whole amount goes to outerDy and innerDy is 0; createSplit(40,
        // false) gives Split(innerDy=40, outerDy=0).
        if (hasInner) {
            return new ScrollSplit(0, remaining);
        } else {
            return new ScrollSplit(remaining, 0);
        }
    }

    @NotNull
    public final ScrollSplit createSplitRemainder(int dyConsumed, int inner) {
        // dyConsumed 30 with inner 12 gives Split(innerDy=12, outerDy=18); an inner larger than
        // dyConsumed gives a negative outerDy.
        int outer = dyConsumed - inner;
        return new ScrollSplit(inner, outer);
    }

    /**
     * 拆分结果：分别表示内部与外部的位移量。
     */
    public static final class ScrollSplit {
        public final int innerDy;
        public final int outerDy;

        public ScrollSplit(int innerDy, int outerDy) {
            this.innerDy = innerDy;
            this.outerDy = outerDy;
        }

        /**
         * A set bit keeps the current value instead of the argument: bit 1 for innerDy, bit 2 for
         * outerDy; marker is not read.
         */
        public static ScrollSplit copy$default(ScrollSplit split, int innerDy, int outerDy, int mask, Object marker) {
            return split.copy((mask & 1) != 0 ? split.innerDy : innerDy, (mask & 2) != 0 ? split.outerDy : outerDy);
        }

        public final int component1() {
            return innerDy;
        }

        public final int component2() {
            return outerDy;
        }

        @NotNull
        public final ScrollSplit copy(int innerDy, int outerDy) {
            return new ScrollSplit(innerDy, outerDy);
        }

        public final int getInnerDy() {
            return innerDy;
        }

        public final int getOuterDy() {
            return outerDy;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ScrollSplit)) {
                return false;
            }
            ScrollSplit split = (ScrollSplit) other;
            if (innerDy != split.innerDy) {
                return false;
            }
            return outerDy == split.outerDy;
        }

        @Override
        public int hashCode() {
            // Equal splits share a hash; Split(1, 2) hashes to 1 * 31 + 2 = 33.
            return Integer.hashCode(innerDy) * 31 + Integer.hashCode(outerDy);
        }

        @Override
        @NotNull
        public String toString() {
            return "Split(innerDy=" + innerDy + ", outerDy=" + outerDy + ")";
        }
    }
}
