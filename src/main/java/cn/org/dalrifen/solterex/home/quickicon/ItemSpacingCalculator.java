/*
 * Computes the integer gap between quick icons in a row. calculateItemGap checks its input, then
 * picks one of two private formulas by comparing childCount with minVisibleCount.
 */
package cn.org.dalrifen.solterex.home.quickicon;

import org.jetbrains.annotations.NotNull;

/**
 * 一些方便计算的工具类
 */
public final class ItemSpacingCalculator {
    @NotNull
    public static final ItemSpacingCalculator INSTANCE = new ItemSpacingCalculator();

    public static int calculateItemGap$default(
            ItemSpacingCalculator $this,
            int childCount,
            float parentWidth,
            float firstChildX,
            float lastChildRight,
            float itemRealWidth,
            int minVisibleCount,
            int mask,
            Object marker) {
        // Bit 0x20 of mask marks minVisibleCount as omitted and substitutes 5.
        return $this.calculateItemGap(childCount, parentWidth, firstChildX, lastChildRight, itemRealWidth,
                (mask & 0x20) != 0 ? 5 : minVisibleCount);
    }

    public final int calculateItemGap(
            int childCount,
            float parentWidth,
            float firstChildX,
            float lastChildRight,
            float itemRealWidth,  // 实际占位宽度
            int minVisibleCount) {

        // The two formulas divide by minVisibleCount - 1 or minVisibleCount, so values of 1 or
        // less are rejected first.
        if (minVisibleCount <= 1) {
            throw new IllegalArgumentException("minVisibleCount must be greater than 1");
        }
        if (childCount <= 0) {
            return 0;
        }
        // A childCount equal to minVisibleCount still takes the full-row formula; only more
        // children switch to the half-icon one.
        return childCount > minVisibleCount ?
                calculateItemGapWithoutFull(parentWidth, firstChildX, itemRealWidth, minVisibleCount)
                : calculateItemGapWithFull(
                parentWidth,
                firstChildX,
                lastChildRight,
                itemRealWidth,
                minVisibleCount
        );
    }
    /**
     * 图标可以全部显示时计算间距
     */
    private int calculateItemGapWithFull(
            float parentWidth,
            float firstChildX,
            float lastChildRight,
            float itemWidth,
            int minVisibleCount
    ) {
        // Leftover width is spread over minVisibleCount - 1 gaps. Width 1000, edges 20 and 20, and
        // five icons of 160 give (1000-20-20-800)/4 = 40. A negative result means the icons exceed
        // the width.
        return (int) ((parentWidth - firstChildX - lastChildRight - minVisibleCount * itemWidth) / (minVisibleCount - 1));
    }

    /**
     * 图标数量超过 minVisibleCount 时计算间距，按多显示半个图标留出位置
     */
    private int calculateItemGapWithoutFull(
            float parentWidth,
            float firstVisibleChildX,
            float itemWidth,
            int minVisibleCount
    ) {
        // Leaves room for minVisibleCount + 0.5 icons and ignores the right edge. Width 1000,
        // start 20, icon 160 and count 5 give (1000-20-880)/5 = 20.
        return (int) (
                ((double) parentWidth - firstVisibleChildX - itemWidth * (minVisibleCount + 0.5))
                        / (double) minVisibleCount
        );
    }
}
