/*
 * Fixed pixel spacings computed once from dp values when the class loads, plus an offset derived
 * from them.
 */
package cn.org.dalrifen.solterex.view.customview;

import app.color.DisplayUtilsKt;

public final class SpacingConstants {
    public static final int LARGE_SPACING = DisplayUtilsKt.dpToPx(12);
    public static final int SMALL_SPACING = DisplayUtilsKt.dpToPx(4);
    /**
     * Half of what is left of the large spacing after two small ones: if dpToPx gives 24 and 8,
     * OFFSET is (24 - 16) / 2 = 4.0.
     */
    public static final float OFFSET = (LARGE_SPACING - 2 * SMALL_SPACING) / 2.0f;

    public static final int getSmallSpacing() {
        return SMALL_SPACING;
    }

    public static final float getOffset() {
        return OFFSET;
    }

    public static final int getLargeSpacing() {
        return LARGE_SPACING;
    }
}
